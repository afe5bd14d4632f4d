/*
 * Build steps that Maven has no plugin for, run by the poms with the JDK's source launcher:
 *   merge-aars <aar dir> <classes dir>
 *       unpacks each AAR's classes.jar and libs/*.jar into the classes dir.
 *   resources <manifest> <app res> <aar dir> <ResourceIds.java> <work dir> <R source dir> <package>
 *       prepares the resources for Debian's aapt 10 (see BUILD-NOTES), pins R.id values to
 *       ResourceIds.java with a generated public.xml, runs aapt and writes R.java from R.txt.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] picks the step. Any other value throws with that value as the message, and an
        // empty args array fails on the index before any work is done.
        switch (args[0]) {
            case "merge-aars": mergeAars(Paths.get(args[1]), Paths.get(args[2])); break;
            case "resources": resources(args); break;
            default: throw new IllegalArgumentException(args[0]);
        }
    }

    /**
     * Lists only the .aar files directly inside dir, sorted by path so that class merging and the
     * -S order given to aapt are the same on every run. A missing directory yields an empty list,
     * so both steps still run when a project has no AARs.
     */
    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * AARs are handled in sorted order, and unjar replaces existing files. When two AARs ship the
     * same class file, the copy from the AAR whose name sorts last is the one kept.
     */
    static void mergeAars(Path aarDir, Path out) throws IOException {
        for (Path aar : aars(aarDir)) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), out);
                    }
                }
            }
        }
    }

    /**
     * Skips the jar manifest, signature files directly under META-INF (META-INF/CERT.RSA is
     * skipped, META-INF/services/x is kept) and any module-info.class. Directory entries are
     * skipped because Files.createDirectories makes parents on demand.
     */
    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                    || n.endsWith("module-info.class")) continue;
            Path t = out.resolve(n);
            Files.createDirectories(t.getParent());
            // Copying from the ZipInputStream reads only up to the end of the current entry, so
            // each file receives just its own bytes.
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Arguments are positional, from a[1] to a[7], in the order listed in the usage comment.
     * Resource trees are rebuilt under work/res and work/aar-res, aapt is run, and then every
     * R.java under rOut is regenerated from aapt's R.txt.
     */
    static void resources(String[] a) throws Exception {
        Path manifest = Paths.get(a[1]), appRes = Paths.get(a[2]), aarDir = Paths.get(a[3]);
        Path ids = Paths.get(a[4]), work = Paths.get(a[5]), rOut = Paths.get(a[6]);
        String pkg = a[7];
        Path res = work.resolve("res");
        // Clearing res keeps files from an earlier run out of this one. values/ is created up
        // front because public.xml is written even when appRes does not exist.
        deleteTree(res);
        Files.createDirectories(res.resolve("values"));
        List<String> navigation = new ArrayList<>();
        if (Files.isDirectory(appRes)) {
            try (Stream<Path> s = Files.walk(appRes)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = appRes.relativize(p).toString().replace('\\', '/');
                    if (rel.startsWith("navigation/")) {
                        // Navigation graphs are moved into xml/, and their names are kept for the
                        // R.navigation aliases. For example, navigation/main.xml is recorded as
                        // "main" and copied to xml/main.xml.
                        navigation.add(rel.substring(11, rel.lastIndexOf('.')));
                        rel = "xml/" + rel.substring(11);
                    }
                    Path t = res.resolve(rel);
                    Files.createDirectories(t.getParent());
                    if (rel.endsWith(".xml")) Files.writeString(t, rewrite(rel, Files.readString(p)));
                    else Files.copy(p, t);
                }
            }
        }
        // R.id values equal ResourceIds.java's: public.xml pins each one, and each is declared.
        StringBuilder pub = new StringBuilder("<resources>\n"), decl = new StringBuilder("<resources>\n");
        // Reads ResourceIds.java as text. Only plain decimal int constants match. For example,
        // "public static final int foo = 2131230720;" gives an id of 0x7f080000, and a value above
        // Integer.MAX_VALUE makes parseInt throw.
        Matcher m = Pattern.compile("public static final int (\\w+) = (\\d+);").matcher(Files.readString(ids));
        while (m.find()) {
            pub.append("  <public type=\"id\" name=\"").append(m.group(1)).append("\" id=\"0x")
                    .append(Integer.toHexString(Integer.parseInt(m.group(2)))).append("\"/>\n");
            decl.append("  <item type=\"id\" name=\"").append(m.group(1)).append("\"/>\n");
        }
        Files.writeString(res.resolve("values/public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(res.resolve("values/ids_resource_ids.xml"), decl.append("</resources>\n").toString());

        // The app's res directory is the first -S. Each AAR's directory is added after it, and
        // --auto-add-overlay lets those later directories add resources the app does not define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-S", res.toString()));
        // Maps each library package to the "type name" keys it declares. Because this is a
        // TreeMap, library R classes are written in package-name order, and two AARs with the same
        // package pool their keys.
        Map<String, Set<String>> libraries = new TreeMap<>();
        for (Path aar : aars(aarDir)) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path lib = work.resolve("aar-res").resolve(name);
            deleteTree(lib);
            boolean hasRes = false;
            String libPkg = null;
            Set<String> symbols = new LinkedHashSet<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.startsWith("res/")) {
                        hasRes = true;
                        Path t = lib.resolve(n);
                        Files.createDirectories(t.getParent());
                        byte[] b = zip.getInputStream(e).readAllBytes();
                        // Stripping "res/" gives rewrite the same kind of path it receives for app
                        // files, for example values/values.xml.
                        if (n.endsWith(".xml")) Files.writeString(t, rewrite(n.substring(4), new String(b, StandardCharsets.UTF_8)));
                        else Files.write(t, b);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (pm.find()) libPkg = pm.group(1);
                    } else if (n.equals("R.txt")) {
                        // An R.txt line such as "int id toolbar 0x7f0a0001" yields the key "id
                        // toolbar". Lines with fewer than three fields are ignored.
                        for (String line : new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                            String[] f = line.trim().split(" ");
                            if (f.length >= 3) symbols.add(f[1] + " " + f[2]);
                        }
                    }
                }
            }
            if (hasRes) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
            // A library gets its own R class only when its manifest package was found, its R.txt
            // listed symbols, and its package differs from the app's.
            if (libPkg != null && !symbols.isEmpty() && !libPkg.equals(pkg)) libraries.computeIfAbsent(libPkg, k -> new LinkedHashSet<>()).addAll(symbols);
        }
        Path scratch = work.resolve("aapt-java");
        deleteTree(scratch);
        Files.createDirectories(scratch);
        // aapt writes resources.apk and R.txt into work. The R.java it writes under scratch is not
        // used, because R sources are built from R.txt below.
        cmd.addAll(List.of("-F", work.resolve("resources.apk").toString(), "-m", "-J", scratch.toString(),
                "--output-text-symbols", work.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to the build log, and a nonzero exit stops the step before any R.java
        // is touched.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // R.java from R.txt: the app package gets every symbol, each library package its own.
        Map<String, Map<String, String>> table = new LinkedHashMap<>();
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            // The limit of four fields keeps array values whole. For example, "int[] styleable Foo
            // { 0x1, 0x2 }" is stored under styleable → Foo as "int[] { 0x1, 0x2 }".
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            table.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], f[0] + " " + f[3]);
        }
        // Deleting rOut removes R.java files for libraries that are no longer present.
        deleteTree(rOut);
        writeR(rOut, pkg, table, null, navigation);
        for (Map.Entry<String, Set<String>> e : libraries.entrySet()) writeR(rOut, e.getKey(), table, e.getValue(), List.of());
    }

    /**
     * With only set to null, every symbol is emitted. Otherwise only symbols whose "type name"
     * appears in only are kept. Each type class is written even if filtering leaves it empty.
     */
    static void writeR(Path out, String pkg, Map<String, Map<String, String>> table, Set<String> only, List<String> navigation) throws IOException {
        StringBuilder b = new StringBuilder("/* Generated from aapt's R.txt by buildtools/AndroidBuild.java. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> type : table.entrySet()) {
            b.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (Map.Entry<String, String> s : type.getValue().entrySet()) {
                if (only != null && !only.contains(type.getKey() + " " + s.getKey())) continue;
                String[] v = s.getValue().split(" ", 2);
                // Array values have their braces stripped and re-added, so "{ 0x1, 0x2 }" stays a
                // valid initializer. Scalar values are copied as they are.
                String value = v[0].equals("int[]") ? "{ " + v[1].replaceAll("[{}]", "").trim() + " }" : v[1];
                b.append("    public static final ").append(v[0]).append(' ').append(s.getKey()).append(" = ").append(value).append(";\n");
            }
            b.append("  }\n");
        }
        if (!navigation.isEmpty()) {
            b.append("  public static final class navigation {\n");
            // Each graph gets an alias to its xml id, such as main = xml.main, because aapt
            // compiled the graph as an xml resource.
            for (String n : navigation) b.append("    public static final int ").append(n).append(" = xml.").append(n).append(";\n");
            b.append("  }\n");
        }
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b.append("}\n").toString());
    }

    /** Rewrites that aapt 10 needs on copies of resource files. */
    static String rewrite(String rel, String s) {
        // The directory is the first path segment, and a path with no slash gives "". Qualified
        // folders such as values-v21 also count as values.
        String dir = rel.substring(0, Math.max(0, rel.indexOf('/')));
        if (dir.startsWith("values")) {
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Inside each declare-styleable block, the format attribute is removed from attr
            // elements that name android: attributes, in either attribute order. For example,
            // <attr name="android:text" format="string"/> becomes <attr name="android:text"/>.
            Matcher m = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String d = m.group().replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                        .replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                // quoteReplacement keeps any $ or \ in the block from being read as a group
                // reference.
                m.appendReplacement(sb, Matcher.quoteReplacement(d));
            }
            s = m.appendTail(sb).toString();
        } else {
            // In layouts and other non-values files, @id/ references become @+id/, so each
            // referenced id is declared. @navigation/ references point to xml/, where the graphs
            // were copied.
            s = s.replace("=\"@id/", "=\"@+id/").replace("@navigation/", "@xml/");
        }
        return s;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Sorting paths in reverse puts children before their parents, so each directory is
            // already empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
