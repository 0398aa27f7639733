import java.io.DataInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * What utilcode's bus Gradle plugin does at build time, for this Maven build: finds the methods
 * annotated with {@code @BusUtils.Bus} (CLASS retention, so invisible to reflection) in the
 * compiled classes and writes one line per method to an index that BusCompat registers:
 * {@code tag class method paramType sticky threadMode priority}, tab-separated.
 * Run as a single source file: {@code java BusIndex.java OUT_FILE CLASSES_ROOT SCAN_DIR [CLASSES_ROOT SCAN_DIR]}
 * (tests get an index of the app's and the test classes, ahead of the app's on their class path).
 */
public class BusIndex {
    static final String BUS = "Lcom/blankj/utilcode/util/BusUtils$Bus;";

    public static void main(String[] args) throws IOException {
        List<String> lines = new ArrayList<>();
        for (int i = 1; i + 1 < args.length; i += 2) {
            Path root = Paths.get(args[i]);
            if (!Files.isDirectory(Paths.get(args[i + 1]))) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(Paths.get(args[i + 1]))) {
                files = s.filter(f -> f.toString().endsWith(".class")).sorted().collect(Collectors.toList());
            }
            for (Path f : files) {
                String cls = root.relativize(f).toString().replace('/', '.').replaceAll("\\.class$", "");
                try (DataInputStream d = new DataInputStream(Files.newInputStream(f))) {
                    read(d, cls, lines);
                }
            }
        }
        Path out = Paths.get(args[0]);
        Files.createDirectories(out.getParent());
        Files.write(out, lines);
        System.out.println("[bus-index] " + lines.size() + " @Bus methods");
    }

    static void read(DataInputStream d, String cls, List<String> lines) throws IOException {
        d.skipBytes(8);
        Object[] pool = new Object[d.readUnsignedShort()];
        for (int i = 1; i < pool.length; i++) {
            int tag = d.readUnsignedByte();
            if (tag == 1) pool[i] = d.readUTF();
            else if (tag == 3) pool[i] = d.readInt();
            else if (tag == 5 || tag == 6) { d.skipBytes(8); i++; }
            else if (tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20) d.skipBytes(2);
            else if (tag == 15) d.skipBytes(3);
            else d.skipBytes(4);
        }
        d.skipBytes(6);
        d.skipBytes(2 * d.readUnsignedShort());
        for (int part = 0; part < 2; part++) { // fields, then methods
            int count = d.readUnsignedShort();
            for (int m = 0; m < count; m++) {
                d.skipBytes(2);
                String name = (String) pool[d.readUnsignedShort()];
                String desc = (String) pool[d.readUnsignedShort()];
                int attrs = d.readUnsignedShort();
                for (int a = 0; a < attrs; a++) {
                    Object attr = pool[d.readUnsignedShort()];
                    int len = d.readInt();
                    if (!"RuntimeInvisibleAnnotations".equals(attr)) { d.skipBytes(len); continue; }
                    int n = d.readUnsignedShort();
                    for (int k = 0; k < n; k++) {
                        Object type = pool[d.readUnsignedShort()];
                        Map<String, Object> values = new LinkedHashMap<>();
                        int pairs = d.readUnsignedShort();
                        for (int p = 0; p < pairs; p++) values.put((String) pool[d.readUnsignedShort()], value(d, pool));
                        if (part == 1 && BUS.equals(type)) {
                            String param = desc.substring(1, desc.indexOf(')'));
                            param = param.isEmpty() ? "" : param.substring(1, param.length() - 1).replace('/', '.');
                            lines.add(String.join("\t", String.valueOf(values.get("tag")), cls, name, param,
                                    String.valueOf(Integer.valueOf(1).equals(values.get("sticky"))),
                                    String.valueOf(values.getOrDefault("threadMode", "POSTING")),
                                    String.valueOf(values.getOrDefault("priority", 0))));
                        }
                    }
                }
            }
        }
    }

    static Object value(DataInputStream d, Object[] pool) throws IOException {
        char tag = (char) d.readUnsignedByte();
        if (tag == 'e') { d.skipBytes(2); return pool[d.readUnsignedShort()]; }
        if (tag == '@') {
            d.skipBytes(2);
            int n = d.readUnsignedShort();
            for (int i = 0; i < n; i++) { d.skipBytes(2); value(d, pool); }
            return null;
        }
        if (tag == '[') {
            int n = d.readUnsignedShort();
            for (int i = 0; i < n; i++) value(d, pool);
            return null;
        }
        return pool[d.readUnsignedShort()];
    }
}
