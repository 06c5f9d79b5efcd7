// STAND-IN for the TSC label printer SDK (Bluetooth), a device that can't be had here.
// It builds the TSPL command lines the SDK sends and writes them to the log (tag "TSC") in place
// of the Bluetooth socket; it opens no Bluetooth.
package com.example.tscdll;

import android.util.Log;

public class TSCActivity {

    private String port;

    private void send(String command) {
        Log.i("TSC", port + " " + command);
    }

    /** The printer's Bluetooth MAC. */
    public void openport(String mac) {
        port = mac;
    }

    /** Label size, speed, density, gap or black-line sensor and its offsets. */
    public void setup(int width, int height, int speed, int density, int sensor, int vertical, int offset) {
        send("SIZE " + width + " mm, " + height + " mm\r\n");
        send("SPEED " + speed + "\r\n");
        send("DENSITY " + density + "\r\n");
        send((sensor == 1 ? "BLINE " : "GAP ") + vertical + " mm, " + offset + " mm\r\n");
    }

    public void clearbuffer() {
        send("CLS\r\n");
    }

    /** Sent as given. */
    public void sendcommand(String command) {
        send(command);
    }

    public void printerfont(int x, int y, String font, int rotation, int xMultiplication, int yMultiplication, String text) {
        send("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMultiplication + "," + yMultiplication + ",\"" + text + "\"\r\n");
    }

    public void qrcode(int x, int y, String ecc, String cell, String mode, String rotation, String model, String mask, String data) {
        send("QRCODE " + x + "," + y + "," + ecc + "," + cell + "," + mode + "," + rotation + "," + model + "," + mask + ",\"" + data + "\"\r\n");
    }

    public void printlabel(int sets, int copies) {
        send("PRINT " + sets + ", " + copies + "\r\n");
    }

    public void closeport() {
        port = null;
    }
}
