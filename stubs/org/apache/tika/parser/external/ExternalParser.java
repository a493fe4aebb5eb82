// Replacement for the parser that runs an outside tool: its output lines are matched against its metadata patterns.
package org.apache.tika.parser.external;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.tika.metadata.Metadata;

public class ExternalParser {
    public final Map<Pattern, String> patterns;

    public ExternalParser(Map<Pattern, String> patterns) {
        this.patterns = patterns;
    }

    public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                for (Map.Entry<Pattern, String> pattern : parser.patterns.entrySet()) {
                    Matcher matcher = pattern.getKey().matcher(line);
                    if (matcher.find()) metadata.add(pattern.getValue(), matcher.groupCount() > 0 ? matcher.group(1) : matcher.group());
                }
            }
        } catch (IOException ignored) {
        }
    }
}
