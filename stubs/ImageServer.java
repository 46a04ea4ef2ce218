// Stand-in for the card image host that the spieler tables name (nation, club and player
// pictures), which this machine cannot reach. Run with `java stubs/ImageServer.java [port]`
// (port 80 by default, the one the addresses name); stubs/hosts points the host name here.
// Each image path of the tables' pattern gets a small PNG in one solid colour worked out from
// the path, so different nations, clubs and players look different; any other path gets 404.

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ImageServer {

    static final Pattern IMAGE = Pattern.compile("/static/img/17/(nations|clubs|players|players_alt)/[A-Za-z0-9_]+\\.png");

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (!IMAGE.matcher(path).matches()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] png = png(path);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        System.out.println("ImageServer listening on port " + port);
    }

    static byte[] png(String path) throws java.io.IOException {
        // The path's hash picks the hue; the kind of picture picks the size.
        float hue = (path.hashCode() & 0xffff) / 65536f;
        int rgb = Color.HSBtoRGB(hue, 0.7f, 0.9f);
        int size = path.contains("/players") ? 48 : 24;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}
