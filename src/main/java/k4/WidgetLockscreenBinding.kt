package k4

/** The lock-screen jobs' name for the binding of layout_ls_widget. */
typealias WidgetLockscreenBinding = com.findmyphone.antitheft.databinding.LayoutLsWidgetBinding
