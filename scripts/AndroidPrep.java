import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin in generate-sources (JDK 11+ source launcher, no deps):
 *  1. unpacks target/aars/main/*.aar (copied there by maven-dependency-plugin):
 *     classes.jar + libs/*.jar -> target/classes (so javac/kotlinc/surefire see them), res/ -> target/aar/NAME/res
 *  2. unpacks classes of target/aars/test/*.aar that are not in main (androidx.test:monitor...) -> target/test-classes
 *  3. rewrites AAR res XML that Debian's aapt (v1) rejects: <id name/>, <macro>, <dimen>N%</dimen>,
 *     format= on android: attrs, forward "@id/" references
 *  4. runs aapt package (app res first, then every AAR res/ as -S, --auto-add-overlay): the app's R.java,
 *     R.txt and the resource APK target/android-resources.ap_; then one R.java per AAR package, holding the
 *     symbols of that AAR's R.txt with the ids from the app's R.txt
 *  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
 * System properties: aapt (default "aapt"); android.jar: what aapt -I gets, a file or a folder holding
 * resources.arsc + AndroidManifest.xml (default Debian's framework-res.apk, API 29); aar.fix (default true);
 * aar.maxApi (drop AAR res folders qualified -vNN above it; default none).
 */
public class AndroidPrep {
  static final Pattern PKG = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern MACRO = Pattern.compile("[ \\t]*<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>[ \\t]*\\r?\\n?");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%p?)</dimen>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  public static void main(String[] args) throws Exception {
    long t0 = System.nanoTime();
    Path base = Path.of(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
    Path target = base.resolve("target");
    String aapt = System.getProperty("aapt", "aapt");
    String androidJar = System.getProperty("android.jar", "/usr/share/android-framework-res/framework-res.apk");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    Path assets = base.resolve("src/main/assets");
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    Path unpackRoot = target.resolve("aar");
    Path genDir = target.resolve("generated-sources/aapt");
    Path apk = target.resolve("android-resources.ap_");

    if (Files.isDirectory(Path.of(androidJar))) { // unpacked resources.arsc + AndroidManifest.xml -> a zip aapt -I can read
      Path dir = Path.of(androidJar), zip = target.resolve(dir.getFileName() + ".apk");
      try (ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(zip))) {
        for (String n : List.of("AndroidManifest.xml", "resources.arsc")) {
          zo.putNextEntry(new ZipEntry(n));
          Files.copy(dir.resolve(n), zo);
          zo.closeEntry();
        }
      }
      androidJar = zip.toString();
    }
    List<Path> mainAars = list(target.resolve("aars/main"));
    Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    List<Path> testAars = list(target.resolve("aars/test")).stream()
        .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

    deleteTree(unpackRoot);
    deleteTree(genDir);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    List<Path> resDirs = new ArrayList<>();
    Map<String, Path> libSymbols = new LinkedHashMap<>(); // AAR package -> its R.txt (its own resources only)
    for (Path aar : mainAars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = unpackRoot.resolve(name);
      unzip(aar, dir, n -> n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/"));
      extractClasses(aar, classes);
      Path res = dir.resolve("res");
      if (hasFiles(res)) resDirs.add(res);
      Path rtxt = dir.resolve("R.txt");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = PKG.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (m.find()) libSymbols.put(m.group(1), rtxt);
      }
    }
    for (Path aar : testAars) extractClasses(aar, testClasses);

    if (Boolean.parseBoolean(System.getProperty("aar.fix", "true"))) sanitize(resDirs);
    String maxApi = System.getProperty("aar.maxApi", "");
    if (!maxApi.isEmpty()) dropNewerThan(resDirs, Integer.parseInt(maxApi));

    Matcher am = PKG.matcher(Files.readString(manifest));
    String appPackage = System.getProperty("app.package", am.find() ? am.group(1) : null);
    libSymbols.remove(appPackage);
    Path symbolsDir = target.resolve("aapt-symbols");
    Files.createDirectories(symbolsDir);

    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", androidJar, "-J", genDir.toString(), "-F", apk.toString(),
        "--output-text-symbols", symbolsDir.toString()));
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Files.createDirectories(genDir);
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
      System.exit(rc);
    }

    writeLibraryRClasses(symbolsDir.resolve("R.txt"), libSymbols, genDir);

    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPackage + "\n");
    System.out.printf("AndroidPrep: %d main AARs (%d with res, %d R packages), %d test-only AARs, %.1fs%n",
        mainAars.size(), resDirs.size(), libSymbols.size() + 1, testAars.size(), (System.nanoTime() - t0) / 1e9);
  }

  /** Rewrites AAR resource XML written for aapt2 into what aapt (v1, Android 10) accepts. */
  static void sanitize(List<Path> resDirs) throws IOException {
    List<Path> xmls = new ArrayList<>();
    for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) {
      s.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add);
    }
    Map<String, String> macros = new HashMap<>();
    Map<Path, String> texts = new LinkedHashMap<>();
    for (Path f : xmls) {
      String t = Files.readString(f, StandardCharsets.UTF_8);
      String o = t;
      if (f.getParent().getFileName().toString().startsWith("values")) {
        t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
        t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        Matcher m = MACRO.matcher(t);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        t = MACRO.matcher(t).replaceAll("");
        t = replaceAll(ATTR_TAG, t, tag -> tag.contains("name=\"android:") ? FORMAT.matcher(tag).replaceAll("") : tag);
      } else {
        t = t.replace("\"@id/", "\"@+id/"); // aapt2 allows forward references to ids declared later in the file
      }
      if (!t.equals(o)) texts.put(f, t);
    }
    if (!macros.isEmpty()) for (Path f : xmls) {
      String t = texts.containsKey(f) ? texts.get(f) : Files.readString(f, StandardCharsets.UTF_8);
      if (!t.contains("@macro/")) continue;
      for (int i = 0; i < 5 && t.contains("@macro/"); i++)
        t = replaceAll(MACRO_REF, t, ref -> macros.getOrDefault(ref.substring(7), ref));
      texts.put(f, t);
    }
    for (Map.Entry<Path, String> e : texts.entrySet()) Files.writeString(e.getKey(), e.getValue(), StandardCharsets.UTF_8);
  }

  /**
   * aapt's --extra-packages would copy the app's whole R (40k+ lines) into every AAR package; instead each AAR
   * package gets an R with only the symbols of its own R.txt, carrying the ids that aapt gave them in the app.
   */
  static void writeLibraryRClasses(Path appRTxt, Map<String, Path> libSymbols, Path genDir) throws IOException {
    int missing = 0;
    Map<String, String> ids = new HashMap<>(); // "type name" -> value as written in R.txt
    Map<String, String> kinds = new HashMap<>();
    for (String line : Files.readAllLines(appRTxt)) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) { ids.put(f[1] + " " + f[2], f[3]); kinds.put(f[1] + " " + f[2], f[0]); }
    }
    for (Map.Entry<String, Path> e : libSymbols.entrySet()) {
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (String line : Files.readAllLines(e.getValue())) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        String key = f[1] + " " + f[2], value = ids.get(key);
        if (value == null) { missing++; continue; } // e.g. material's R.txt names attrs of the constraintlayout it was built with
        boolean array = kinds.get(key).equals("int[]");
        byType.computeIfAbsent(f[1], t -> new StringBuilder()).append("    public static final ")
            .append(array ? "int[] " : "int ").append(f[2]).append(" = ").append(value).append(";\n");
      }
      StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
      byType.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n    private ")
          .append(type).append("() {}\n").append(body).append("  }\n"));
      src.append("}\n");
      Path out = genDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, src.toString());
    }
    if (missing > 0) System.out.println("AndroidPrep: " + missing + " AAR R.txt symbols are not in the linked resources; left out");
  }

  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");

  /** Drops res/TYPE-...-vNN folders with NN above the API level of the framework that aapt links against. */
  static void dropNewerThan(List<Path> resDirs, int api) throws IOException {
    for (Path r : resDirs) try (Stream<Path> s = Files.list(r)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher m = API_QUALIFIER.matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > api) deleteTree(d);
      }
    }
  }

  interface Fn { String apply(String s); }

  static String replaceAll(Pattern p, String text, Fn fn) {
    Matcher m = p.matcher(text);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m.group())));
    m.appendTail(sb);
    return sb.toString();
  }

  /** classes.jar and libs/*.jar of an AAR, unpacked into dest (a class-path directory). */
  static void extractClasses(Path aar, Path dest) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = z.getInputStream(e)) {
            unzipStream(in, dest, x -> x.endsWith(".class") || (x.startsWith("META-INF/") && x.endsWith(".kotlin_module")));
          }
        }
      }
    }
  }

  interface Filter { boolean test(String name); }

  static void unzip(Path zip, Path dest, Filter f) throws IOException {
    try (InputStream in = Files.newInputStream(zip)) { unzipStream(in, dest, f); }
  }

  static void unzipStream(InputStream raw, Path dest, Filter f) throws IOException {
    ZipInputStream zin = new ZipInputStream(new BufferedInputStream(raw));
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      if (e.isDirectory() || !f.test(e.getName())) continue;
      Path out = dest.resolve(e.getName()).normalize();
      if (!out.startsWith(dest)) throw new IOException("zip entry outside target: " + e.getName());
      Files.createDirectories(out.getParent());
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static List<Path> list(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
