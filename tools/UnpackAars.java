import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by Maven in generate-sources): takes the classes and resources out of the
 * support library AARs and runs aapt once to make the R classes and the resource APK.
 * Arguments: the target folder, src/main, and the framework-res.apk that aapt builds against.
 */
public class UnpackAars {
    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]);
        Path srcMain = Path.of(args[1]);
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", srcMain.resolve("AndroidManifest.xml").toString(), "-I", args[2],
                "-J", target.resolve("generated-sources/r").toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", srcMain.resolve("res").toString()));
        List<String> packages = new ArrayList<>();
        for (File aar : sorted(target.resolve("aars"))) {
            Path res = target.resolve("aar-res").resolve(aar.getName());
            try (ZipFile zip = new ZipFile(aar)) {
                String rTxt = "";
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    String name = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unjar(zip.getInputStream(entry), target.resolve("classes"));
                    } else if (name.startsWith("res/")) {
                        copy(zip.getInputStream(entry), res.resolve(name));
                    } else if (name.equals("R.txt")) {
                        rTxt = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8).trim();
                    }
                }
                if (Files.isDirectory(res.resolve("res"))) {
                    command.add("-S");
                    command.add(res.resolve("res").toString());
                }
                if (!rTxt.isEmpty()) {
                    String manifest = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(),
                            StandardCharsets.UTF_8);
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                }
            }
        }
        for (File aar : sorted(target.resolve("test-aars"))) {
            try (ZipFile zip = new ZipFile(aar)) {
                ZipEntry classes = zip.getEntry("classes.jar");
                if (classes != null) unjar(zip.getInputStream(classes), target.resolve("test-aar-classes"));
            }
        }
        Files.createDirectories(target.resolve("generated-sources/r"));
        command.add("--extra-packages");
        command.add(String.join(":", packages));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + command);
    }

    static File[] sorted(Path dir) {
        File[] files = dir.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        if (files == null) return new File[0];
        java.util.Arrays.sort(files);
        return files;
    }

    static void unjar(InputStream in, Path out) throws Exception {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) copy(jar, out.resolve(e.getName()));
            }
        }
    }

    static void copy(InputStream in, Path out) throws Exception {
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
    }
}
