// The README's start commands: run the app under Robolectric (its host) with the real
// BaseApplication, print the texts on screen and save a picture of it. start launches the launcher
// activity against the replacement server on loopback (target/start-screen.png); wifiTool launches
// the Wi-Fi printer tool's launcher entry against the WifiPrinter stand-in (target/wifi-tool-screen.png).
package com.pelralia.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LunarServer server = new LunarServer();
        System.setProperty("lunar.server.url", server.url());
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("Server: " + server.url());
        show(launcher, "target/start-screen.png");
        server.stop();
    }

    /** The Wi-Fi printer tool's launcher entry (the one beside the login screen's), against WifiPrinter. */
    @Test
    public void wifiTool() throws Exception {
        WifiPrinter printer = new WifiPrinter();
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packages = context.getPackageManager();
        String login = packages.getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        System.out.println("Printer: 127.0.0.1, print port " + printer.printPort() + ", search port " + printer.searchPort());
        for (ResolveInfo entry : packages.queryIntentActivities(query, 0)) {
            if (entry.activityInfo.name.equals(login)) continue;
            show(new Intent(query).setClassName(entry.activityInfo.packageName, entry.activityInfo.name)
                .putExtra("printer_ip", "127.0.0.1").putExtra("printer_port", printer.printPort())
                .putExtra("search_ip", "127.0.0.1").putExtra("search_port", printer.searchPort()),
                "target/wifi-tool-screen.png");
        }
        printer.stop();
    }

    /** Starts the intent's activity, prints the texts on screen and saves a picture of it. */
    private static void show(Intent intent, String picture) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + cls.getSimpleName());
        print(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + picture);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
