import com.selnetec.mfcqi.smells.Smell;
import com.selnetec.mfcqi.smells.SmellAggregator;
import com.selnetec.mfcqi.smells.SmellCategory;
import com.selnetec.mfcqi.smells.SmellDetector;
import com.selnetec.mfcqi.smells.SmellSeverity;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Hands SmellAggregator one small detector, an IMPLEMENTATION smell per line that contains
 * TODO, and prints what it finds under the folder given.
 */
public class SmellReport {

    static class TodoDetector implements SmellDetector {
        public String name() { return "todo"; }

        public List<Smell> detect(Path codebase) {
            List<Smell> smells = new ArrayList<>();
            try (Stream<Path> files = Files.walk(codebase)) {
                for (Path file : files.filter(Files::isRegularFile).toList()) {
                    List<String> lines;
                    try {
                        // readAllLines decodes as UTF-8 and throws on malformed bytes, so binary
                        // files are skipped here instead of ending the whole walk.
                        lines = Files.readAllLines(file);
                    } catch (IOException notText) {
                        continue;
                    }
                    for (int i = 0; i < lines.size(); i++) {
                        if (lines.get(i).contains("TODO")) {
                            smells.add(new Smell("todo", file + ":" + (i + 1),
                                    SmellCategory.IMPLEMENTATION, SmellSeverity.LOW));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return smells;
        }
    }

    public static void main(String[] args) {
        // Without an argument this throws ArrayIndexOutOfBoundsException.
        Path codebase = Path.of(args[0]);
        SmellAggregator aggregator = new SmellAggregator(List.of(new TodoDetector()));
        aggregator.detectAll(codebase).forEach(System.out::println);
        System.out.println("count: " + aggregator.countByCategory(codebase));
        System.out.println("weighted: " + aggregator.weightedCountByCategory(codebase));
    }
}
