// STAND-IN for a TSC Wi-Fi label printer, a device: a loopback TCP listener that keeps every byte
// it receives, and a UDP responder that answers the discovery packet with its address, name, MAC
// and status at the offsets TscWifiActivity reads (IP 44-47, name 52-67, MAC 22-27, status 40).
package com.pelralia.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class WifiPrinter {

    public static final byte[] MAC = {0x00, 0x1B, (byte) 0x82, 0x12, 0x34, 0x56};
    public static final String NAME = "TSC-TE200";

    private final ServerSocket printPort;
    private final DatagramSocket searchPort;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public WifiPrinter() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        printPort = new ServerSocket(0, 5, loopback);
        searchPort = new DatagramSocket(0, loopback);
        Thread printer = new Thread(this::print, "wifi-printer");
        printer.setDaemon(true);
        printer.start();
        Thread responder = new Thread(this::answer, "wifi-printer-search");
        responder.setDaemon(true);
        responder.start();
    }

    public int printPort() {
        return printPort.getLocalPort();
    }

    public int searchPort() {
        return searchPort.getLocalPort();
    }

    public synchronized byte[] received() {
        return received.toByteArray();
    }

    public String receivedText() {
        return new String(received(), StandardCharsets.ISO_8859_1);
    }

    public void stop() throws IOException {
        printPort.close();
        searchPort.close();
    }

    private void print() {
        while (!printPort.isClosed()) {
            try (Socket socket = printPort.accept(); InputStream in = socket.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    synchronized (this) {
                        received.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void answer() {
        byte[] request = new byte[512];
        while (!searchPort.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(request, request.length);
                searchPort.receive(packet);
                byte[] reply = new byte[512];
                System.arraycopy(MAC, 0, reply, 22, 6);
                reply[40] = 0;
                System.arraycopy(InetAddress.getLoopbackAddress().getAddress(), 0, reply, 44, 4);
                byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
                System.arraycopy(name, 0, reply, 52, name.length);
                searchPort.send(new DatagramPacket(reply, reply.length, packet.getAddress(), packet.getPort()));
            } catch (IOException e) {
                // closed
            }
        }
    }
}
