/*
 * Checks the QR code on a cargo's detail page pixel by pixel. A shipper publishes a cargo through
 * the server, a verified driver opens its detail page, and the test draws the code's view into a
 * bitmap, checks its width and that the centre pixel is neither black nor white, then decodes it
 * with ZXing and expects x4fang-cargo- followed by the cargo id. Native graphics mode makes the
 * drawing produce real pixels.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rennelia.app.R;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A cargo's detail shows a QR code of the cargo, with the logo in its middle, that a scanner reads back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountQrTest extends AccountMenuSteps {

    @Test
    public void cargoDetailShowsAScannableCodeOfTheCargo() throws Exception {
        JSONObject shipper = user("A", true);
        JSONObject cargo = new JSONObject(true);
        cargo.put("cargo_name", "设备");
        cargo.put("start_area_code", JSONArray.parseArray("[\"51\",\"5101\"]"));
        cargo.put("end_area_code", JSONArray.parseArray("[\"54\",\"5401\"]"));
        cargo.put("hand_date", "2030-01-01");
        long id = call("/portal/cargo/create", cargo, shipper.getString("token")).getJSONObject("data").getLong("id");

        // The detail is opened by a second, verified user, after openMy has started the app for
        // it.
        user("B", true);
        MainActivity main = openMy();
        CargoDetailActivity.start(main, id);
        CargoDetailActivity detail = next(main, CargoDetailActivity.class);
        settle();

        View image = detail.findViewById(R.id.cargo_image);
        // Integer division before multiplying: a 1080-pixel-wide screen gives 1080 / 5 * 3 = 648.
        int side = detail.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        assertEquals(side, image.getWidth());
        Bitmap shot = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(shot));
        // A side-by-side square is read from the top-left corner, which needs the view to be at
        // least as tall as it is wide.
        int[] px = new int[side * side];
        shot.getPixels(px, 0, side, 0, 0, side, side);
        // Row side / 2 times the row length side, plus column side / 2, indexes the centre pixel,
        // where the logo is drawn.
        int center = px[side / 2 * side + side / 2];
        assertTrue("the logo sits in the middle", center != Color.BLACK && center != Color.WHITE);
        // RGBLuminanceSource turns the ARGB pixels into luminance and HybridBinarizer into black
        // and white for the QR reader.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(side, side, px)));
        assertEquals("x4fang-cargo-" + id, new QRCodeReader().decode(binary).getText());
    }
}
