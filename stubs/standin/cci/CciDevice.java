/*
 * Stand-in for a CCI, the car communication unit in an elevator that the app configures over Wi-Fi.
 * The real unit is hardware; this one plain program does what the app asks of it: it
 * offers its Wi-Fi P2P DNS-SD record (attributes()), takes the app's TCP transfers on 127.0.0.1
 * (a long length, byte chunks and an end marker, framed as the app's transfer/ codecs frame them),
 * takes the setting each command carries and answers with it. commands() reports what was asked.
 */
package standin.cci;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CciDevice {

    /** Frame type of the control packets; message types inside them. */
    private static final int CONTROL = 2, LONG = 1, BYTES = 2, END = 3, STRING = 4;

    private final String cciId, cciName, elevatorId, ssid, password;
    private final ServerSocket serverSocket;
    private final List<String> commands = new CopyOnWriteArrayList<>();

    private CciDevice(String cciId, String cciName, String elevatorId, String ssid, String password) throws IOException {
        this.cciId = cciId;
        this.cciName = cciName;
        this.elevatorId = elevatorId;
        this.ssid = ssid;
        this.password = password;
        this.serverSocket = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, "cci-" + cciId);
        thread.setDaemon(true);
        thread.start();
    }

    /** Switches a CCI on: bound to an elevator, with its hotspot's SSID and password. */
    public static CciDevice start(String cciId, String cciName, String elevatorId, String ssid, String password) throws IOException {
        return new CciDevice(cciId, cciName, elevatorId, ssid, password);
    }

    /** The TXT record it offers: ci/cn/ei = CCI id, name, elevator; n/a/i/p = hotspot and address. */
    public Map<String, String> attributes() {
        Map<String, String> txt = new LinkedHashMap<>();
        txt.put("ci", cciId);
        txt.put("cn", cciName);
        txt.put("ei", elevatorId);
        txt.put("n", ssid);
        txt.put("a", password);
        txt.put("i", serverSocket.getInetAddress().getHostAddress());
        txt.put("p", String.valueOf(serverSocket.getLocalPort()));
        return txt;
    }

    /** The texts of the commands it was sent, in order. */
    public List<String> commands() {
        return commands;
    }

    /** Switches it off: its port refuses connections from now on. */
    public void stop() throws IOException {
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                serve(new DataInputStream(socket.getInputStream()), new DataOutputStream(socket.getOutputStream()));
            } catch (IOException e) {
                // the connection ended or the device was switched off
            }
        }
    }

    private void serve(DataInputStream in, DataOutputStream out) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        long length = -1;
        while (true) {
            int frameType = in.readUnsignedByte();
            byte[] content = new byte[in.readUnsignedShort()];
            in.readFully(content);
            if (frameType != CONTROL || content.length == 0) {
                continue;
            }
            DataInputStream packet = new DataInputStream(new ByteArrayInputStream(content, 1, content.length - 1));
            switch (content[0]) {
                case LONG:
                    length = packet.readLong();
                    break;
                case BYTES:
                    text.write(content, 1, content.length - 1);
                    break;
                case END:
                    String command = text.toString(StandardCharsets.UTF_8.name());
                    commands.add(command);
                    System.out.println("CCI " + cciId + " got: " + (command.length() > 200 ? command.substring(0, 200) + "..." : command));
                    if (length != text.size()) {
                        reply(out, 0, "expected " + length + " bytes, got " + text.size());
                    } else {
                        answer(out, command);
                    }
                    return;
                default:
                    break;
            }
        }
    }

    /** Takes the setting of command 1 (camera) or 2 (volume) and answers with it. */
    private void answer(DataOutputStream out, String command) throws IOException {
        JsonObject json;
        try {
            json = JsonParser.parseString(command).getAsJsonObject();
        } catch (RuntimeException e) {
            reply(out, 0, "not a JSON command");
            return;
        }
        int number = json.has("command") ? json.get("command").getAsInt() : 0;
        if ((number != 1 && number != 2) || !json.has("message") || !json.get("message").isJsonObject()) {
            reply(out, 0, "unknown command");
            return;
        }
        reply(out, 1, json.getAsJsonObject("message").toString());
    }

    /** A string message: code (1 = done) and text, in a control frame. */
    private static void reply(DataOutputStream out, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.writeByte(CONTROL);
        out.writeShort(1 + 1 + 2 + bytes.length);
        out.writeByte(STRING);
        out.writeByte(code);
        out.writeShort(bytes.length);
        out.write(bytes);
        out.flush();
    }
}
