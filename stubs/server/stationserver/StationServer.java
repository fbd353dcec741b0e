/*
 * Stand-in for the app's station server (AppConfig.baseUrl), which cannot be had here. It lists
 * the stations it holds as JSON with the keys of models.Radio at /api/stations, serves each
 * station's logo under /upload/ and a stream for each, made of generated silent MP3 frames: sent
 * whole, or for an HLS station cut into the segments of a .m3u8 playlist.
 */
package stationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StationServer {
    private static final int HLS_SEGMENT_SECONDS = 2;

    private static class Station {
        String name;
        int seconds;
        boolean hls;
        int color;
    }

    private final List<Station> stations = new ArrayList<>();
    private final HttpServer server;

    public StationServer(int port) throws IOException {
        // Binds only the loopback address, so other machines cannot reach it; a backlog of 0
        // leaves the queue length to the system default, and port 0 lets the system pick a free
        // port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // Each exchange runs on a pooled thread, so an hour-long stream being written to a slow
        // player does not hold up the station list or logo requests.
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /* A station whose stream lasts the given seconds, sent whole or, with hls, as a playlist. */
    public StationServer addStation(String name, int seconds, boolean hls) {
        Station station = new Station();
        station.name = name;
        station.seconds = seconds;
        station.hls = hls;
        // Each station gets a colour offset by its index: 0 gives 0x303F9F, 1 gives 0x7069AF, 2
        // gives 0xB093BF; once a channel passes 0xFF the sum carries into the next channel.
        station.color = 0x303F9F + stations.size() * 0x402A10;
        stations.add(station);
        // Returns this so calls chain, as withDefaultStations does.
        return this;
    }

    public StationServer start() {
        server.start();
        return this;
    }

    public void stop() {
        // A delay of 0 closes the listener at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    public String baseUrl() {
        // Reads the port from the bound address, so a server created with port 0 reports the port
        // actually chosen.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/api/stations")) {
                send(exchange, 200, "application/json; charset=utf-8", list().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/upload/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", logo(station(path, "/upload/", ".png").color));
            } else if (path.startsWith("/stream/") && path.endsWith(".mp3")) {
                sendSilentMp3(exchange, station(path, "/stream/", ".mp3").seconds);
            } else if (path.startsWith("/hls/") && path.endsWith(".m3u8")) {
                Station station = station(path, "/hls/", ".m3u8");
                send(exchange, 200, "application/vnd.apple.mpegurl", playlist(path, station.seconds).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/hls/") && path.endsWith(".mp3")) {
                // A segment request never looks up its station: any /hls/ path ending in .mp3 gets
                // two seconds of silence, which works because every HLS segment is the same
                // length.
                sendSilentMp3(exchange, HLS_SEGMENT_SECONDS);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            // Thrown by station(): a non-numeric or empty index such as /upload/x.png gives
            // NumberFormatException, and an index past the list, or a negative one such as
            // /stream/7.mp3 with three stations, gives IndexOutOfBoundsException.
            send(exchange, 404, "text/plain", "no such station".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Station station(String path, String prefix, String suffix) {
        // Takes the text between prefix and suffix as the list index: /stream/1.mp3 gives "1", so
        // stations.get(1).
        return stations.get(Integer.parseInt(path.substring(prefix.length(), path.length() - suffix.length())));
    }

    private String list() {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < stations.size(); i++) {
            Station station = stations.get(i);
            // Stream URLs are absolute, while radio_image carries only the file name, such as
            // 0.png, which handle serves under /upload/.
            String url = station.hls ? baseUrl() + "/hls/" + i + ".m3u8" : baseUrl() + "/stream/" + i + ".mp3";
            // Backslashes are doubled before quotes are escaped, so the backslashes added for
            // quotes are not doubled again.
            json.append(i == 0 ? "" : ",")
                    .append("{\"radio_name\":\"").append(station.name.replace("\\", "\\\\").replace("\"", "\\\""))
                    .append("\",\"radio_image\":\"").append(i).append(".png")
                    .append("\",\"radio_url\":\"").append(url).append("\"}");
        }
        return json.append("]").toString();
    }

    private static String playlist(String path, int seconds) {
        // /hls/2.m3u8 gives /hls/2, so its segments are /hls/2/0.mp3, /hls/2/1.mp3 and so on.
        String segment = path.substring(0, path.length() - ".m3u8".length());
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + HLS_SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n");
        // Lists ceil(seconds / 2) segments: 5 seconds gives 0 to 2, 3600 gives 1800, and 0 gives
        // none.
        for (int i = 0; i * HLS_SEGMENT_SECONDS < seconds; i++)
            m3u8.append("#EXTINF:").append(HLS_SEGMENT_SECONDS).append(".0,\n").append(segment).append('/').append(i).append(".mp3\n");
        // ENDLIST marks the playlist as complete, so players do not reload it for new segments.
        return m3u8.append("#EXT-X-ENDLIST\n").toString();
    }

    /* MPEG-1 Layer III frames, 32 kbit/s, 44.1 kHz, mono, whose side info and data are zero: silence. */
    private static void sendSilentMp3(HttpExchange exchange, int seconds) throws IOException {
        // A Layer III frame holds 1152 samples, so 2 seconds gives 88200 / 1152 = 76 whole frames,
        // and 3600 seconds gives 137812.
        int frames = seconds * 44100 / 1152;
        // Frame length is 144 * bitrate / sample rate, 104 bytes with the fraction dropped, which
        // matches the unset padding bit.
        byte[] frame = new byte[144 * 32000 / 44100];
        // FF FB sets the sync bits, MPEG-1, Layer III and no CRC; 0x10 selects 32 kbit/s, 44.1 kHz
        // and no padding; 0xC0 selects mono.
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x10;
        frame[3] = (byte) 0xC0;
        exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
        // The length is exact, and the long cast keeps the product from overflowing; for zero
        // frames, length 0 makes HttpServer send an empty chunked body.
        exchange.sendResponseHeaders(200, (long) frames * frame.length);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; i < frames; i++)
                out.write(frame);
        }
    }

    /* A 64 x 64 PNG of one colour. */
    static byte[] logo(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, rgb);
        // TYPE_INT_RGB ignores the top byte, so only the low 24 bits of rgb set the colour.
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /* The stations that a run here lists. */
    public static StationServer withDefaultStations(int port) throws IOException {
        // The stations get indexes 0 to 2, so the HLS one is served at /hls/2.m3u8.
        return new StationServer(port)
                .addStation("Radio Sol", 3600, false)
                .addStation("Onda Norte", 3600, false)
                .addStation("Cadena Directo", 3600, true);
    }

    public static void main(String[] args) throws IOException {
        // The port comes from the first argument or defaults to 8080; the server's threads keep
        // running after main returns.
        StationServer server = withDefaultStations(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Station server at " + server.baseUrl() + "/api/stations");
    }
}
