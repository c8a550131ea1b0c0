package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: its form fields (urlencoded or multipart) and the names under which its uploaded files were stored. */
final class Req {
    final String path;
    final Map<String, String> p = new LinkedHashMap<>();
    /** File field -> stored file names, in upload order. */
    final Map<String, List<String>> files = new LinkedHashMap<>();
    final String body;

    private Req(String path, String body) {
        this.path = path;
        this.body = body;
    }

    String s(String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    boolean has(String key) {
        return p.containsKey(key);
    }

    /** The first of the keys that was sent non-empty, or "". */
    String any(String... keys) {
        for (String k : keys) {
            if (!s(k).isEmpty()) {
                return s(k);
            }
        }
        return "";
    }

    int i(String key, int def) {
        try {
            return Integer.parseInt(s(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    List<String> files(String field) {
        List<String> l = files.get(field);
        return l == null ? new ArrayList<>() : l;
    }

    static Req read(HttpExchange ex, Store store) throws IOException {
        byte[] raw = BackendServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        boolean multipart = type.toLowerCase().startsWith("multipart/");
        Req r = new Req(ex.getRequestURI().getPath(), multipart ? "" : new String(raw, StandardCharsets.UTF_8));
        form(r, ex.getRequestURI().getRawQuery());
        if (multipart) {
            multipart(r, raw, type, store);
        } else if (type.isEmpty() || type.toLowerCase().contains("urlencoded")) {
            form(r, r.body);
        }
        return r;
    }

    private static void form(Req r, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                r.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                r.p.put(k, v);
            }
        }
    }

    private static void multipart(Req r, byte[] raw, String type, Store store) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(raw, dataStart, data, 0, data.length);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    String ext = filename.lastIndexOf('.') >= 0 ? filename.substring(filename.lastIndexOf('.')) : "";
                    String stored = "f" + store.nextSid() + "_" + store.newId().substring(0, 8) + ext.toLowerCase();
                    synchronized (store) {
                        store.files.put(stored, data);
                    }
                    r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(stored);
                } else {
                    r.p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String seg : line.split(";")) {
                seg = seg.trim();
                if (seg.startsWith(key + "=")) {
                    String v = seg.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
