// Build step run by Maven (exec-maven-plugin, generate-sources) in place of the Android Gradle
// plugin: unpacks each AAR's classes onto the class path, links all resources with Debian's aapt2
// keeping every id of the committed R.java, writes the library R classes, and tells Robolectric
// where the linked resources are. Arguments: the project's base directory and its build directory.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidResources {
    /**
     * Package of the committed R.java and the prefix of every stable id; its R class is never
     * regenerated, since the committed one serves it.
     */
    static final String APP = "com.elvatix.eggluckybag";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set once at the start of main; every other method reads them, so they must run after main
     * has assigned these.
     */
    static Path base, target, work;

    /**
     * pkg is null when the AAR's manifest has no package attribute, res is null when it has no or
     * an empty res folder, and rTxt is null when it has no R.txt.
     */
    record Lib(String name, String pkg, Path res, Path rTxt) {}

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        work = target.resolve("aar");
        List<Path> compile = list("aar-compile.txt"), test = list("aar-test.txt");
        // An AAR on both lists is unpacked only once, into classes, so test-classes gets only what
        // the tests add.
        test.removeAll(compile);
        // The stamp is both lists as text; when it matches the last run and classes still holds
        // androidx, unpacking and the compiling of library resources are skipped.
        String stamp = compile + "\n" + test;
        Path stampFile = work.resolve("stamp");
        boolean fresh = Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.isDirectory(target.resolve("classes/androidx"));
        List<Lib> libs = new ArrayList<>();
        // Only compile AARs become Libs, so resources of test-only AARs are neither linked nor
        // given an R class.
        for (Path aar : compile) libs.add(unpack(aar, target.resolve("classes"), fresh));
        for (Path aar : test) unpack(aar, target.resolve("test-classes"), fresh);

        // --stable-ids pins every committed id, --non-final-ids makes the generated fields
        // non-final, and R.txt is the symbol list read back after linking.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("resources.ap_").toString(),
                "-I", FRAMEWORK, "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--non-final-ids", "--java", target.resolve("aapt2-r").toString(),
                "--output-text-symbols", target.resolve("R.txt").toString(),
                "--stable-ids", stableIds().toString()));
        for (Lib lib : libs) {
            if (lib.res == null) continue;
            Path flat = work.resolve(lib.name + ".flata");
            // A library's .flata is reused only when fresh and the file exists, while the app's
            // resources below are compiled on every run.
            if (!fresh || !Files.exists(flat)) run("aapt2", "compile", "--dir", lib.res.toString(), "-o", flat.toString());
            link.add("-R");
            link.add(flat.toString());
        }
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            Path flat = work.resolve("app.flata");
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", flat.toString());
            link.add("-R");
            link.add(flat.toString());
        }
        // Robolectric reads assets (the Lottie files) from the linked APK only.
        if (Files.isDirectory(base.resolve("src/main/assets"))) link.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        // The stamp is written only after a successful link, so a failed link makes the next run
        // unpack everything again.
        run(link.toArray(new String[0]));
        Files.writeString(stampFile, stamp);

        Map<String, String> linked = symbols(target.resolve("R.txt"));
        // Runs before any library R is written, so a changed id stops the build with nothing
        // generated.
        checkCommittedIds(linked);
        writeLibraryRs(libs, linked);
        writeTestConfig();
    }

    static List<Path> list(String file) throws IOException {
        List<Path> out = new ArrayList<>();
        String text = Files.readString(target.resolve(file)).trim();
        // Maven writes the class path joined by the platform separator; an empty file gives an
        // empty list.
        if (!text.isEmpty()) for (String p : text.split(File.pathSeparator)) out.add(Paths.get(p));
        return out;
    }

    /** Copies classes.jar and libs/*.jar of an AAR into the classes folder; keeps its res and R.txt. */
    static Lib unpack(Path aar, Path classes, boolean fresh) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve(name);
        if (!fresh) {
            // Cleared first so files from an earlier version of the same AAR do not stay behind.
            deleteTree(dir);
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (e.isDirectory()) continue;
                    byte[] data = in.readAllBytes();
                    String n = e.getName();
                    // Jars go straight into the classes folder; only res, R.txt and the manifest
                    // are kept under work for later steps.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        extractJar(data, classes);
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.write(out, data);
                    }
                }
            }
        }
        String pkg = null;
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // The first package attribute found in the manifest is taken as the library's package.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) pkg = m.group(1);
        }
        Path res = dir.resolve("res");
        boolean hasRes = Files.isDirectory(res) && Files.list(res).findAny().isPresent();
        Path rTxt = dir.resolve("R.txt");
        return new Lib(name, pkg, hasRes ? res : null, Files.exists(rTxt) ? rTxt : null);
    }

    static void extractJar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                // Of META-INF only .kotlin_module files are kept; a file of the same name in a
                // later jar overwrites an earlier one.
                if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
                Path out = classes.resolve(n);
                Files.createDirectories(out.getParent());
                Files.write(out, in.readAllBytes());
            }
        }
    }

    /** The committed R.java as aapt2 stable ids; style fields are mapped back to their dotted names. */
    static Path stableIds() throws IOException {
        // R.java turns the dots of a style name into underscores, so the real names are read from
        // the app's XML to map them back.
        Set<String> styles = new HashSet<>();
        Path values = base.resolve("src/main/res");
        if (Files.isDirectory(values)) {
            try (var files = Files.walk(values)) {
                for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                    Matcher m = Pattern.compile("<style\\s+name=\"([^\"]+)\"").matcher(Files.readString(f));
                    while (m.find()) styles.add(m.group(1));
                }
            }
        }
        Map<String, String> styleNames = new HashMap<>();
        // For example "Theme.App" is stored under "Theme_App"; if two names give the same key, the
        // last one read wins.
        for (String s : styles) styleNames.put(s.replace('.', '_'), s);
        StringBuilder out = new StringBuilder();
        for (String[] f : committed()) {
            String name = f[1];
            if (f[0].equals("style")) {
                name = styleNames.get(f[1]);
                // A style field with no matching style declaration is left out of the stable ids.
                if (name == null) continue;
            }
            // For example the decimal 2131689499 of string app_name becomes
            // "com.elvatix.eggluckybag:string/app_name = 0x7f0f001b".
            out.append(APP).append(':').append(f[0]).append('/').append(name)
                    .append(" = 0x").append(Integer.toHexString(Integer.parseInt(f[2]))).append('\n');
        }
        Path file = target.resolve("stable-ids.txt");
        Files.writeString(file, out);
        return file;
    }

    /** Fields of the committed R.java as {type, name, value}, styleables left out. */
    static List<String[]> committed() throws IOException {
        String text = Files.readString(base.resolve("src/main/java/" + APP.replace('.', '/') + "/R.java"));
        List<String[]> out = new ArrayList<>();
        String type = null;
        // type is the name of the last "class X {" line seen, so each field is filed under the
        // nested class that holds it.
        for (String line : text.split("\n")) {
            Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line);
            if (c.find()) type = c.group(1);
            // Only int fields with decimal values match; int[] fields never do.
            Matcher f = Pattern.compile("public static int (\\w+) = (\\d+);").matcher(line);
            if (f.find() && !"styleable".equals(type)) out.add(new String[] {type, f.group(1), f.group(2)});
        }
        return out;
    }

    /** aapt2's text symbols: "type name" to the value text (an int or an int array). */
    static Map<String, String> symbols(Path rTxt) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A line "int string app_name 0x7f0f001b" gives key "string app_name" and value "int
            // 0x7f0f001b"; the limit of 4 keeps the whole "{ ... }" of an int[] line in one part.
            String[] p = line.split(" ", 4);
            if (p.length == 4) out.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return out;
    }

    static void checkCommittedIds(Map<String, String> linked) throws IOException {
        List<String> wrong = new ArrayList<>();
        for (String[] f : committed()) {
            String v = linked.get(f[0] + " " + f[1]);
            // substring(4) drops "int "; a committed field that aapt2 did not link is not
            // reported.
            if (v != null && Integer.decode(v.substring(4)) != Integer.parseInt(f[2])) {
                wrong.add(f[0] + "/" + f[1] + ": committed 0x" + Integer.toHexString(Integer.parseInt(f[2])) + ", linked " + v.substring(4));
            }
        }
        // Every differing id is gathered first, so one failure lists them all.
        if (!wrong.isEmpty()) throw new IllegalStateException("Resource ids differ from the committed R.java:\n" + String.join("\n", wrong));
    }

    /** One R class per library package with that library's own symbols; base_module's R gets the app's own. */
    static void writeLibraryRs(List<Lib> libs, Map<String, String> linked) throws IOException {
        Path out = target.resolve("generated-sources/r");
        // Rebuilt from scratch so R classes of libraries no longer used disappear.
        deleteTree(out);
        Set<String> fromLibs = new HashSet<>();
        // Libraries sharing a package merge into one key set, and the TreeMap writes packages in
        // sorted order.
        Map<String, Set<String>> byPkg = new TreeMap<>();
        for (Lib lib : libs) {
            if (lib.rTxt == null || lib.pkg == null) continue;
            Set<String> keys = byPkg.computeIfAbsent(lib.pkg, k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(lib.rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) {
                    keys.add(p[1] + " " + p[2]);
                    fromLibs.add(p[1] + " " + p[2]);
                }
            }
        }
        Set<String> own = new LinkedHashSet<>(linked.keySet());
        // The app's own symbols are everything linked that no library's R.txt names; they replace
        // any library set under the base_module package.
        own.removeAll(fromLibs);
        byPkg.put("com.quavavo.base_module", own);
        for (var e : byPkg.entrySet()) {
            if (e.getKey().equals(APP)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String v = linked.get(key);
                // A symbol in a library's R.txt that the link did not produce is skipped.
                if (v == null) continue;
                String[] k = key.split(" ");
                // An int[] value "int[] { 0x1, 0x2 }" becomes "new int[] { 0x1, 0x2 }"; an int
                // value loses its "int " prefix.
                String decl = v.startsWith("int[] ") ? "public static int[] " + k[1] + " = new int[] " + v.substring(6)
                        : "public static int " + k[1] + " = " + v.substring(4);
                types.computeIfAbsent(k[0], t -> new StringBuilder()).append("    ").append(decl).append(";\n");
            }
            // A package with no linked symbols gets no R file.
            if (types.isEmpty()) continue;
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            Path file = out.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n"));
        }
    }

    static void writeTestConfig() throws IOException {
        // Robolectric reads this properties file from this path on the test class path to find the
        // linked APK, manifest and package.
        Path file = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        StringBuilder s = new StringBuilder()
                .append("android_resource_apk=").append(target.resolve("resources.ap_")).append('\n')
                .append("android_merged_manifest=").append(base.resolve("src/main/AndroidManifest.xml")).append('\n')
                .append("android_custom_package=").append(APP).append('\n');
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) s.append("android_merged_assets=").append(assets).append('\n');
        Files.writeString(file, s);
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        // Output is read to the end before waitFor so a full pipe cannot block aapt2, and it is
        // shown only when the exit code is not 0.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed:\n" + output);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var files = Files.walk(dir)) {
            // Reverse order visits children before their folder, so each folder is empty when
            // deleted.
            for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
