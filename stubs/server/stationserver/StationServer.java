/*
 * Stand-in for the app's station server (AppConfig.baseUrl), which cannot be had here. It lists
 * the stations it holds as JSON with the keys of models.Radio at /api/stations, serves each
 * station's logo under /upload/ and a stream for each: a generated WAV tone, or for an HLS
 * station a .m3u8 playlist whose segments are silent MP3 frames.
 */
package stationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StationServer {
    private static final int SAMPLE_RATE = 8000;
    private static final int HLS_SEGMENT_SECONDS = 2;

    private static class Station {
        String name;
        int tone;
        int seconds;
        boolean hls;
        int color;
    }

    private final List<Station> stations = new ArrayList<>();
    private final HttpServer server;

    public StationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /* A station streaming a WAV tone of the given pitch and length. */
    public StationServer addStation(String name, int toneHz, int seconds) {
        return add(name, toneHz, seconds, false);
    }

    /* A station streaming HLS: a playlist of silent MP3 segments lasting the given seconds. */
    public StationServer addHlsStation(String name, int seconds) {
        return add(name, 0, seconds, true);
    }

    private StationServer add(String name, int tone, int seconds, boolean hls) {
        Station station = new Station();
        station.name = name;
        station.tone = tone;
        station.seconds = seconds;
        station.hls = hls;
        station.color = 0x303F9F + stations.size() * 0x402A10;
        stations.add(station);
        return this;
    }

    public StationServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/api/stations")) {
                send(exchange, 200, "application/json; charset=utf-8", list().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/upload/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", logo(station(path, "/upload/", ".png").color));
            } else if (path.startsWith("/stream/") && path.endsWith(".wav")) {
                Station station = station(path, "/stream/", ".wav");
                tone(exchange, station.tone, station.seconds);
            } else if (path.startsWith("/hls/") && path.endsWith(".m3u8")) {
                Station station = station(path, "/hls/", ".m3u8");
                send(exchange, 200, "application/vnd.apple.mpegurl", playlist(path, station.seconds).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/hls/") && path.endsWith(".mp3")) {
                send(exchange, 200, "audio/mpeg", silentMp3(HLS_SEGMENT_SECONDS));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            send(exchange, 404, "text/plain", "no such station".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Station station(String path, String prefix, String suffix) {
        return stations.get(Integer.parseInt(path.substring(prefix.length(), path.length() - suffix.length())));
    }

    private String list() {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < stations.size(); i++) {
            Station station = stations.get(i);
            String url = station.hls ? baseUrl() + "/hls/" + i + ".m3u8" : baseUrl() + "/stream/" + i + ".wav";
            json.append(i == 0 ? "" : ",")
                    .append("{\"radio_name\":\"").append(station.name.replace("\\", "\\\\").replace("\"", "\\\""))
                    .append("\",\"radio_image\":\"").append(i).append(".png")
                    .append("\",\"radio_url\":\"").append(url).append("\"}");
        }
        return json.append("]").toString();
    }

    private static String playlist(String path, int seconds) {
        String segment = path.substring(0, path.length() - ".m3u8".length());
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + HLS_SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i * HLS_SEGMENT_SECONDS < seconds; i++)
            m3u8.append("#EXTINF:").append(HLS_SEGMENT_SECONDS).append(".0,\n").append(segment).append('/').append(i).append(".mp3\n");
        return m3u8.append("#EXT-X-ENDLIST\n").toString();
    }

    /* 16-bit mono PCM sine wave in a WAV file, sent a second at a time. */
    private static void tone(HttpExchange exchange, int hz, int seconds) throws IOException {
        int samples = SAMPLE_RATE * seconds;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 44 + samples * 2L);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(header.array());
            ByteBuffer second = ByteBuffer.allocate(SAMPLE_RATE * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < SAMPLE_RATE; i++)
                second.putShort((short) (Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE) * 8000));
            for (int s = 0; s < seconds; s++)
                out.write(second.array());
        }
    }

    /* MPEG-1 Layer III frames, 128 kbit/s, 44.1 kHz, mono, all of whose side info and data are zero: silence. */
    static byte[] silentMp3(int seconds) {
        int frames = seconds * 44100 / 1152;
        ByteArrayOutputStream mp3 = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            byte[] frame = new byte[144 * 128000 / 44100];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0xC0;
            mp3.write(frame, 0, frame.length);
        }
        return mp3.toByteArray();
    }

    /* A 64 x 64 PNG of one colour. */
    static byte[] logo(int rgb) throws IOException {
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, p = 0; y < size; y++) {
            raw[p++] = 0;
            for (int x = 0; x < size; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length];
        byte[] idat = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeBytes);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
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
        return new StationServer(port)
                .addStation("Radio Sol", 440, 3600)
                .addStation("Onda Norte", 660, 3600)
                .addHlsStation("Cadena Directo", 3600);
    }

    public static void main(String[] args) throws IOException {
        StationServer server = withDefaultStations(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Station server at " + server.baseUrl() + "/api/stations");
    }
}
