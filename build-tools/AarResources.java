import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * What the Android Gradle plugin does with AAR dependencies, for a plain Maven build with
 * Debian's aapt (v1). Run as a single source file: {@code java AarResources.java --key value ...}
 *
 * <ol>
 *   <li>unzips each AAR (as laid out by dependency:copy-dependencies -DuseRepositoryLayout)
 *   <li>puts the classes of classes.jar and libs/*.jar into the classes folder (test-only AARs
 *       into the test classes folder)
 *   <li>merges the app's res/ and every AAR's res/ into one folder that aapt v1 accepts:
 *       first definition wins (app, then AARs), declare-styleables are merged, attrs are defined
 *       once, &lt;id&gt; becomes &lt;item type="id"&gt;, no format on android: attrs
 *   <li>runs aapt package: the resource APK, the app's R.java and R.txt (and a full copy of the
 *       app's R for each package given with --extra-packages, e.g. code merged in from modules)
 *   <li>writes R.java for every AAR package, with the AAR's own R.txt symbols and the app's
 *       values, as AGP does
 *   <li>compiles all R.java into the classes folder
 * </ol>
 */
public class AarResources {
    static final class Lib {
        String id;           // group:artifact:version, or "app"
        Path dir;            // exploded AAR
        Path res;
        String pkg;
        Path rTxt;
    }

    static final class FileVariant {
        Lib lib;
        String dir;          // e.g. layout-v21
        String fileName;     // e.g. abc_foo.xml
        Path path;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            if (!args[i].startsWith("--")) throw new IllegalArgumentException("bad argument " + args[i]);
            boolean hasValue = i + 1 < args.length && !args[i + 1].startsWith("--");
            o.put(args[i].substring(2), hasValue ? args[++i] : "");
        }
        long t0 = System.currentTimeMillis();
        Path work = Paths.get(req(o, "work"));
        Path classes = Paths.get(req(o, "classes"));
        Path testClasses = Paths.get(req(o, "test-classes"));
        Path rSrc = Paths.get(req(o, "r-src"));
        String appPkg = req(o, "package");

        deleteTree(work.resolve("exploded"));
        deleteTree(work.resolve("merged-res"));
        deleteTree(rSrc);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Files.createDirectories(rSrc);

        // 1, 2: unzip AARs, classes into the class folders
        List<Lib> libs = explode(Paths.get(req(o, "aars")), work.resolve("exploded/main"), classes);
        List<Lib> testLibs = o.containsKey("test-aars")
                ? explode(Paths.get(o.get("test-aars")), work.resolve("exploded/test"), testClasses)
                : List.of();

        // 3: merge resources; priority: the app, then the AARs
        Lib app = new Lib();
        app.id = "app";
        app.res = Paths.get(req(o, "res"));
        app.pkg = appPkg;
        List<Lib> ordered = new ArrayList<>();
        ordered.add(app);
        ordered.addAll(libs);
        Path merged = work.resolve("merged-res");
        mergeResources(ordered, merged);

        // 4: aapt
        Path rTxtDir = work.resolve("symbols");
        deleteTree(rTxtDir);
        Files.createDirectories(rTxtDir);
        List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--no-version-vectors",
                "-M", req(o, "manifest"),
                "-I", req(o, "framework"),
                "-S", merged.toString()));
        if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) {
            cmd.add("-A");
            cmd.add(o.get("assets"));
        }
        Set<String> extraPkgs = new TreeSet<>();
        if (o.containsKey("extra-packages") && !o.get("extra-packages").isBlank()) {
            // more packages that get a full copy of the app's R (code of merged-in modules)
            extraPkgs.addAll(Arrays.asList(o.get("extra-packages").trim().split("[:,\\s]+")));
            cmd.add("--extra-packages");
            cmd.add(String.join(":", extraPkgs));
        }
        cmd.addAll(List.of("--custom-package", appPkg, "-J", rSrc.toString(),
                "--output-text-symbols", rTxtDir.toString(), "-F", req(o, "apk")));
        System.out.println("[aar-resources] " + String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        if (o.containsKey("channel") && !o.get("channel").isBlank()) {
            writeChannel(Paths.get(req(o, "apk")), o.get("channel"));
        }

        // 5: R.java for each AAR package
        int rCount = writeLibraryRs(libs, appPkg, extraPkgs, rTxtDir.resolve("R.txt"), rSrc) + extraPkgs.size();

        // 6: compile the R classes
        List<String> sources;
        try (Stream<Path> s = Files.walk(rSrc)) {
            sources = s.filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        List<String> jargs = new ArrayList<>(List.of("-d", classes.toString(), "-nowarn", "-g:none",
                "--release", o.getOrDefault("release", "17"), "-encoding", "UTF-8"));
        jargs.addAll(sources);
        if (javac.run(null, null, null, jargs.toArray(new String[0])) != 0) {
            throw new IllegalStateException("javac of R classes failed");
        }
        System.out.printf("[aar-resources] %d AARs (+%d test-only), %d R classes, %d ms%n",
                libs.size(), testLibs.size(), rCount + 1, System.currentTimeMillis() - t0);
    }

    /**
     * Writes the channel into the APK's ZIP comment, as channel packaging does for a release (the
     * app reads it back with com.ralreza.lib.base.Utils.getChannel). aapt writes no comment, so
     * the end record's comment length is the file's last two bytes.
     */
    static void writeChannel(Path apk, String channel) throws IOException {
        byte[] bytes = channel.getBytes(StandardCharsets.UTF_8);
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(apk.toFile(), "rw")) {
            f.seek(f.length() - 2);
            f.write(bytes.length & 0xff);
            f.write((bytes.length >> 8) & 0xff);
            f.write(bytes);
        }
    }

    static String req(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null) throw new IllegalArgumentException("missing --" + k);
        return v;
    }

    // ---------------------------------------------------------------- AARs

    static List<Lib> explode(Path aarRoot, Path into, Path classesOut) throws IOException {
        List<Lib> libs = new ArrayList<>();
        if (!Files.isDirectory(aarRoot)) return libs;
        List<Path> aars;
        try (Stream<Path> s = Files.walk(aarRoot)) {
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // repository layout: GROUP/PATH/ARTIFACT/VERSION/ARTIFACT-VERSION.aar
            Path rel = aarRoot.relativize(aar);
            int n = rel.getNameCount();
            String version = rel.getName(n - 2).toString();
            String artifact = rel.getName(n - 3).toString();
            String group = rel.subpath(0, n - 3).toString().replace('/', '.');
            Lib lib = new Lib();
            lib.id = group + ":" + artifact + ":" + version;
            lib.dir = into.resolve(group + "+" + artifact + "+" + version);
            unzip(aar, lib.dir);
            lib.res = lib.dir.resolve("res");
            lib.rTxt = lib.dir.resolve("R.txt");
            Path manifest = lib.dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) lib.pkg = m.group(1);
            }
            List<Path> jars = new ArrayList<>();
            if (Files.exists(lib.dir.resolve("classes.jar"))) jars.add(lib.dir.resolve("classes.jar"));
            if (Files.isDirectory(lib.dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(lib.dir.resolve("libs"))) {
                    s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) unzipClasses(jar, classesOut);
            libs.add(lib);
        }
        return libs;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        Files.createDirectories(dir);
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
                        || name.startsWith("META-INF/") && (name.endsWith(".SF") || name.endsWith(".RSA") || name.endsWith(".DSA"))) {
                    continue;
                }
                Path out = dir.resolve(name).normalize();
                if (!out.startsWith(dir)) throw new IOException("bad entry " + name);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- resources

    static void mergeResources(List<Lib> libs, Path out) throws Exception {
        // file resources: "type/name" -> "dir" -> first variant
        Map<String, Map<String, FileVariant>> files = new LinkedHashMap<>();
        for (Lib lib : libs) {
            if (lib.res == null || !Files.isDirectory(lib.res)) continue;
            for (Path d : sortedList(lib.res)) {
                String dn = d.getFileName().toString();
                if (!Files.isDirectory(d) || dn.startsWith("values")) continue;
                String type = dn.contains("-") ? dn.substring(0, dn.indexOf('-')) : dn;
                for (Path f : sortedList(d)) {
                    String fn = f.getFileName().toString();
                    if (fn.startsWith(".")) continue;
                    String name = fn.contains(".") ? fn.substring(0, fn.indexOf('.')) : fn;
                    FileVariant v = new FileVariant();
                    v.lib = lib;
                    v.dir = dn;
                    v.fileName = fn;
                    v.path = f;
                    files.computeIfAbsent(type + "/" + name, k -> new LinkedHashMap<>())
                            .putIfAbsent(dn, v);
                }
            }
        }
        // write the file resources: "dir|type|name" -> variant, so values of lower priority don't define them again
        Map<String, FileVariant> written = new HashMap<>();
        for (Map.Entry<String, Map<String, FileVariant>> e : files.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            String name = e.getKey().substring(e.getKey().indexOf('/') + 1);
            for (FileVariant v : e.getValue().values()) {
                copyResFile(v, out);
                written.put(qualifier(v.dir) + "|" + type + "|" + name, v);
            }
        }

        // values
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        dbf.setCoalescing(false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document outDoc = db.newDocument();
        Map<String, Element> attrs = new LinkedHashMap<>();           // name -> definition
        Set<String> strongAttrs = new java.util.HashSet<>();
        Map<String, LinkedHashMap<String, Element>> styleables = new LinkedHashMap<>();
        Map<String, LinkedHashMap<String, Element>> byQualifier = new TreeMap<>(); // values dir -> key -> element
        for (Lib lib : libs) {
            if (lib.res == null || !Files.isDirectory(lib.res)) continue;
            for (Path d : sortedList(lib.res)) {
                String dn = d.getFileName().toString();
                if (!Files.isDirectory(d) || !dn.startsWith("values")) continue;
                for (Path f : sortedList(d)) {
                    if (!f.toString().endsWith(".xml")) continue;
                    Document doc = db.parse(f.toFile());
                    for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                        if (!(n instanceof Element)) continue;
                        Element el = (Element) n;
                        String tag = el.getTagName();
                        String name = el.getAttribute("name");
                        switch (tag) {
                            case "eat-comment": case "skip": case "public": case "public-group":
                            case "java-symbol": case "add-resource": case "staging-public-group":
                            case "overlayable":
                                continue;
                            case "attr":
                                if (!name.startsWith("android:")) defineAttr(attrs, strongAttrs, el, outDoc);
                                continue;
                            case "declare-styleable": {
                                LinkedHashMap<String, Element> st = styleables.computeIfAbsent(name, k -> new LinkedHashMap<>());
                                for (Node c = el.getFirstChild(); c != null; c = c.getNextSibling()) {
                                    if (!(c instanceof Element) || !((Element) c).getTagName().equals("attr")) continue;
                                    Element a = (Element) c;
                                    String an = a.getAttribute("name");
                                    if (!an.startsWith("android:")) defineAttr(attrs, strongAttrs, a, outDoc);
                                    if (!st.containsKey(an)) {
                                        Element ref = outDoc.createElement("attr");
                                        ref.setAttribute("name", an);
                                        st.put(an, ref);
                                    }
                                }
                                continue;
                            }
                            default:
                        }
                        String type;
                        if (tag.equals("item")) {
                            type = el.getAttribute("type");
                        } else if (tag.equals("id")) {
                            type = "id";
                        } else if (tag.endsWith("-array")) {
                            type = "array";
                        } else {
                            type = tag;
                        }
                        if (type.isEmpty() || name.isEmpty()) continue;
                        String key = type + "|" + name;
                        FileVariant fv = written.get(qualifier(dn) + "|" + key);
                        if (fv != null) {
                            if (libs.indexOf(fv.lib) <= libs.indexOf(lib)) continue;
                            Files.delete(out.resolve(fv.dir).resolve(fv.fileName));
                            written.remove(qualifier(dn) + "|" + key);
                        }
                        LinkedHashMap<String, Element> q = byQualifier.computeIfAbsent(dn, k -> new LinkedHashMap<>());
                        if (q.containsKey(key)) continue;
                        Element copy;
                        if (tag.equals("id")) {
                            copy = outDoc.createElement("item");
                            copy.setAttribute("type", "id");
                            copy.setAttribute("name", name);
                        } else {
                            copy = (Element) outDoc.importNode(el, true);
                        }
                        q.put(key, copy);
                    }
                }
            }
        }
        // write values/values.xml (attrs, styleables and default values) and values-*/values.xml
        byQualifier.computeIfAbsent("values", k -> new LinkedHashMap<>());
        for (Map.Entry<String, LinkedHashMap<String, Element>> e : byQualifier.entrySet()) {
            Document doc = db.newDocument();
            Element root = doc.createElement("resources");
            doc.appendChild(root);
            if (e.getKey().equals("values")) {
                for (Element a : attrs.values()) root.appendChild(doc.importNode(a, true));
                for (Map.Entry<String, LinkedHashMap<String, Element>> s : styleables.entrySet()) {
                    Element ds = doc.createElement("declare-styleable");
                    ds.setAttribute("name", s.getKey());
                    for (Element a : s.getValue().values()) ds.appendChild(doc.importNode(a, true));
                    root.appendChild(ds);
                }
            }
            for (Element v : e.getValue().values()) root.appendChild(doc.importNode(v, true));
            Path dir = out.resolve(e.getKey());
            Files.createDirectories(dir);
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            try (Writer w = Files.newBufferedWriter(dir.resolve("values.xml"), StandardCharsets.UTF_8)) {
                t.transform(new DOMSource(doc), new StreamResult(w));
            }
        }
    }

    /** The first definition with a format or values wins; android: attrs are never defined. */
    static void defineAttr(Map<String, Element> attrs, Set<String> strong, Element a, Document outDoc) {
        String name = a.getAttribute("name");
        boolean isStrong = a.hasAttribute("format") || hasElementChild(a);
        if (strong.contains(name)) return;
        if (attrs.containsKey(name) && !isStrong) return;
        Element copy = (Element) outDoc.importNode(a, true);
        attrs.put(name, copy);
        if (isStrong) strong.add(name);
    }

    static boolean hasElementChild(Element e) {
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) return true;
        }
        return false;
    }

    static String qualifier(String dir) {
        int i = dir.indexOf('-');
        return i < 0 ? "" : dir.substring(i);
    }

    static void copyResFile(FileVariant v, Path out) throws IOException {
        Path dst = out.resolve(v.dir).resolve(v.fileName);
        Files.createDirectories(dst.getParent());
        if (v.dir.startsWith("layout") && v.fileName.endsWith(".xml")) {
            // aapt v1 takes no @id/x before its @+id/x in the same file (aapt2 does): declare at first use
            String text = Files.readString(v.path, StandardCharsets.UTF_8).replace("\"@id/", "\"@+id/");
            Files.writeString(dst, text, StandardCharsets.UTF_8);
        } else {
            Files.copy(v.path, dst, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static List<Path> sortedList(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted(Comparator.comparing(Path::toString)).collect(Collectors.toList());
        }
    }

    // ---------------------------------------------------------------- R classes

    static final Pattern R_LINE = Pattern.compile("^(int(?:\\[\\])?) (\\w+) (\\w+) (.*)$");

    static int writeLibraryRs(List<Lib> libs, String appPkg, Set<String> extraPkgs, Path appRTxt, Path rSrc)
            throws IOException {
        // app symbols: "type name" -> {javaType, value}
        Map<String, String[]> app = new LinkedHashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            Matcher m = R_LINE.matcher(line);
            if (m.matches()) app.put(m.group(2) + " " + m.group(3), new String[] {m.group(1), m.group(4)});
        }
        // package -> symbols wanted ("type name")
        Map<String, Map<String, String>> wanted = new TreeMap<>();   // pkg -> "type name" -> int / int[]
        for (Lib lib : libs) {
            if (lib.pkg == null || lib.pkg.equals(appPkg) || extraPkgs.contains(lib.pkg)) continue;
            Map<String, String> syms = wanted.computeIfAbsent(lib.pkg, k -> new LinkedHashMap<>());
            if (Files.exists(lib.rTxt)) {
                for (String line : Files.readAllLines(lib.rTxt)) {
                    Matcher m = R_LINE.matcher(line);
                    if (m.matches()) syms.putIfAbsent(m.group(2) + " " + m.group(3), m.group(1));
                }
            } else {
                app.forEach((k, v) -> syms.putIfAbsent(k, v[0]));
            }
        }
        int missing = 0;
        for (Map.Entry<String, Map<String, String>> e : wanted.entrySet()) {
            List<String> missingHere = new ArrayList<>();
            String pkg = e.getKey();
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (Map.Entry<String, String> se : e.getValue().entrySet()) {
                String sym = se.getKey();
                String type = sym.substring(0, sym.indexOf(' '));
                String name = sym.substring(sym.indexOf(' ') + 1);
                String[] v = app.get(sym);
                StringBuilder sb = classes.computeIfAbsent(type, k -> new StringBuilder());
                if (v == null) {
                    missing++;
                    missingHere.add(type + "." + name);
                    v = new String[] {se.getValue(), se.getValue().equals("int[]") ? "{ }" : "0"};
                }
                String value = v[0].equals("int[]") ? "{ " + v[1].replaceAll("^\\{|\\}$", "").trim() + " }" : v[1];
                sb.append("        public static final ").append(v[0]).append(' ').append(name).append(" = ").append(value).append(";\n");
            }
            if (!missingHere.isEmpty()) {
                System.out.println("[aar-resources] warning: " + missingHere.size() + " fields of " + pkg
                        + ".R (from its AAR's R.txt) are not in the merged resources, set to 0: "
                        + String.join(", ", missingHere.subList(0, Math.min(5, missingHere.size())))
                        + (missingHere.size() > 5 ? ", ..." : ""));
            }
            StringBuilder src = new StringBuilder();
            src.append("/* Written by AarResources from the app's R.txt. */\npackage ").append(pkg).append(";\n\n");
            src.append("public final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
                src.append("    public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("    }\n");
            }
            src.append("}\n");
            Path f = rSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src.toString(), StandardCharsets.UTF_8);
        }
        return wanted.size();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
