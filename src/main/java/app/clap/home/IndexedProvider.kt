/*
 * Maps an integer index to either a side effect or a returned object, so callers can invoke a
 * factory by number. Index 1 calls putMMKVBool on "keyRate" with true, while 8 and 10 do nothing;
 * these three return Unit. The other listed indexes return adapters, broadcast receivers, the
 * camera service, remote config objects, typefaces from assets, or ad library objects. Any
 * unlisted index falls to CtrlFactory.create().
 */
package app.clap.home

import android.content.Context
import android.graphics.Typeface
import android.hardware.camera2.CameraManager
import com.c2f.receiver.RecallReceiver
import com.c2f.receiver.UnlockScreenBroadcastReceiver
import com.c2f.utils.CommonUtil
import com.c2f.utils.FirebaseRemoteConfigUtils
import com.c2f.utils.LanguageUtil
import com.c2f.utils.putMMKVBool
import com.lambda.adlib.LambdaAd
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.config.LambdaAdConfigHandle
import com.lambda.adlib.config.LambdaRemoteConfigUtils
import com.lambda.adlib.ctrl.CtrlFactory
import languages.LanguageAdapter
import adapter.SoundAdapter

/**
 * Provides the value selected by [index].
 */
class IndexedProvider(val index:Int): () -> Any? {
    /**
     * Constructor cases build a new instance on every call, and nothing is cached here. For
     * example, two invocations with index 2 give two distinct SoundAdapter objects, and index 7
     * also yields a new SoundAdapter.
     */
    override fun invoke(): Any? {
        when(index){
            1->{
                "keyRate".putMMKVBool(true)
            }
            2->{
                return SoundAdapter()
            }
            4->{
                return LanguageAdapter()
            }
            5->{
                return UnlockScreenBroadcastReceiver()
            }
            6->{
                return RecallReceiver()
            }
            7->{
                return SoundAdapter()
            }
            8->{}
            9->{
                // Throws NullPointerException if CommonUtil.appContext is null, and the typeface
                // cases 14 to 18 have the same precondition.
                return CommonUtil.appContext!!.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            }
            10->{}
            11->{
                return FirebaseRemoteConfigUtils.createRemoteConfig()
            }
            12->{
                return FirebaseRemoteConfigUtils.createConfigSettings()
            }
            13->{
                return LanguageUtil.createLocalList()
            }
            14->{
                // createFromAsset reads from the app's assets under "font/". A missing file makes
                // it throw rather than return null.
                return Typeface.createFromAsset(CommonUtil.appContext!!.assets,"font/"+"Roboto-Regular-14.ttf")
            }
            15->{
                return Typeface.createFromAsset(CommonUtil.appContext!!.assets,"font/"+"Roboto-Bold-3.ttf")
            }
            16->{
                return Typeface.createFromAsset(CommonUtil.appContext!!.assets,"font/"+"Roboto-Medium-12.ttf")
            }
            17->{
                return Typeface.createFromAsset(CommonUtil.appContext!!.assets,"font/"+"Frick0.3-Condensed-2.otf")
            }
            18->{
                return Typeface.createFromAsset(CommonUtil.appContext!!.assets,"font/"+"HyFJustAKiss-2.ttf")
            }
            19->{
                return LambdaAd.getMainHandler()
            }
            20->{
                return LambdaAdSdk.getActivityLifecycleCallbacks()
            }
            21->{
                return LambdaAdConfigHandle.createConfig()
            }
            22->{
                return LambdaAdConfigHandle.createDefaultConfig()
            }
            23->{
                return  LambdaRemoteConfigUtils.getSharedRemoteConfig()
            }
            24->{
                return  LambdaRemoteConfigUtils.getDefaultRemoteConfigSettings()
            }
            else ->{
                // Reached by 3, by every index from 25 upward, and by zero or negative values.
                return CtrlFactory.create()
            }
        }
        // Only indexes 1, 8 and 10 get here, since every other branch returns.
        return Unit
    }
}
