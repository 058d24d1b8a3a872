/*
 * Drives the add screen's carrier and candidate pickers and the part-load description to a
 * published cargo. Each test fills the form, runs into each check by its toast or dialog, fixes it
 * and submits. It then reads the newest cargo in the server store to confirm the chosen carrier,
 * the bid candidates or the part-load fields.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.AddCargoActivity;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.cargo.CargoAddFragment;
import com.rennelia.app.fragment.cargo.CargoSearchDriverFragment;
import com.rennelia.app.fragment.cargo.CargoSelectBiddingFragment;
import com.rennelia.app.fragment.cargo.CargoSelectDriverFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Sub-screens of the cargo publishing: find a carrier by phone and pick bidding candidates. */
public class CargoPublishPickTest extends CargoHallSteps {

    static void tapInDialog(String text) {
        // Starts from the view showing the text in the latest dialog.
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Climbs parent views up to the QMUI menu item that holds the text, so the click lands on
        // the item and not on its label.
        while (!(v instanceof com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs what the click queued, such as opening the next screen, before returning.
        idle();
    }

    @Test
    public void shipperFindsACarrierByPhoneInvitesAnUnknownOneAndPublishesToTheFoundOne() {
        JSONObject shipper = use(ready("A"));
        JSONObject driver = ready("B");
        AddCargoActivity add = CargoPublishTest.openAdd(next(launch(), MainActivity.class));
        CargoPublishTest.fillCargo(add, "搜索钢卷");
        add.findViewById(R.id.named_driver).performClick();
        tap(CargoPublishTest.sub(add, CargoSelectDriverFragment.class), "搜索");
        View search = CargoPublishTest.sub(add, CargoSearchDriverFragment.class);

        CargoPublishTest.type(search, R.id.et_search_phone, "1390000");
        search.findViewById(R.id.tv_search).performClick();
        // Seven digits are turned down as a malformed phone at once, by toast.
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        CargoPublishTest.type(search, R.id.et_search_phone, "13800000000");
        search.findViewById(R.id.tv_search).performClick();
        // A phone that none of the test's users holds comes back as 未知承运人.
        waitFor("the unknown carrier", () -> texts(search).contains("未知承运人"));
        search.findViewById(R.id.submit).performClick();
        // Submitting an unknown carrier offers an invitation naming the shipper instead of
        // choosing him.
        assertTrue(dialogTexts().stream().anyMatch(t -> t.startsWith("货主" + shipper.getString("name") + "邀请您承运")));
        clickDialog("取消");

        CargoPublishTest.type(search, R.id.et_search_phone, driver.getString("phone"));
        search.findViewById(R.id.tv_search).performClick();
        // The name view is compared directly, because the name alone tells that this reply, not
        // the earlier one, has arrived.
        waitFor("the carrier", () -> driver.getString("name").contentEquals(((TextView) search.findViewById(R.id.name)).getText()));
        search.findViewById(R.id.submit).performClick();
        View root = fragment(add, CargoAddFragment.class).getView();
        waitFor("the chosen carrier", () -> texts(root).contains(driver.getString("name")));
        // Choosing the carrier also stores him as the shipper's favourite on the server.
        assertTrue(Server.rows("fav").stream().anyMatch(f -> shipper.getString("id").equals(f.getString("user_id")) && driver.getString("id").equals(f.getString("fav_id"))));

        add.findViewById(R.id.submit).performClick();
        waitFor("the publish reply", () -> dialogTexts().contains("发布成功"));
        // The published cargo carries the chosen driver's id.
        assertEquals(driver.getString("id"), CargoPublishTest.newest(shipper).getString("driver_id"));
    }

    @Test
    public void shipperOpensABidToChosenCandidates() {
        JSONObject shipper = use(ready("A"));
        JSONObject driver = ready("B");
        // Making the driver a favourite puts him among the candidates the bidding picker lists.
        call("/portal/fav/create", new JSONObject().fluentPut("id", driver.get("id")).fluentPut("type", "user"), shipper.getString("token"));
        AddCargoActivity add = CargoPublishTest.openAdd(next(launch(), MainActivity.class));
        CargoPublishTest.fillCargo(add, "竞标钢卷");
        View root = fragment(add, CargoAddFragment.class).getView();
        root.findViewById(R.id.mode_bidding).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_mode_bidding).getVisibility());
        // Bidding mode shows its own block and hides the designated-carrier block.
        assertEquals(View.GONE, root.findViewById(R.id.ll_mode_designating).getVisibility());

        add.findViewById(R.id.named_bidding).performClick();
        tapInDialog("选择特定竞标候选人");
        View pick = CargoPublishTest.sub(add, CargoSelectBiddingFragment.class);
        pick.findViewById(R.id.submit).performClick();
        // Submitting before anything is checked gives the at-least-one-candidate toast.
        assertEquals("请至少选择一个竞选人", ShadowToast.getTextOfLatestToast());
        // The candidate list loads from the server, so the test waits until its checkbox is shown.
        waitFor("the candidates", () -> pick.findViewById(R.id.bid_select) != null && pick.findViewById(R.id.bid_select).isShown());
        ((CheckBox) pick.findViewById(R.id.bid_select)).setChecked(true);
        pick.findViewById(R.id.submit).performClick();
        idle();
        // With one candidate checked the form reads 选定1名竞标人.
        assertTrue(texts(root).contains("选定1名竞标人"));
        add.findViewById(R.id.time_bidding).performClick();
        clickDialog("确定");

        add.findViewById(R.id.submit).performClick();
        waitFor("the publish reply", () -> dialogTexts().contains("发布成功"));
        JSONObject c = CargoPublishTest.newest(shipper);
        assertEquals("Y", c.getString("cargo_bid"));
        assertEquals(Arrays.asList(driver.getString("id")), c.getJSONArray("bid_users").toJavaList(String.class));
        // The bid deadline from the time dialog is stored with its seconds at 00.
        assertTrue(c.getString("gmt_bid").endsWith(":00"));
    }

    @Test
    public void shipperDescribesAPartLoadWithASearchedNameAndItsChecks() {
        JSONObject shipper = use(ready("A"));
        AddCargoActivity add = CargoPublishTest.openAdd(next(launch(), MainActivity.class));
        add.findViewById(R.id.cargo_info).performClick();
        // Cargo details need the truck length and type first, so they are refused before
        // truck_attr is set.
        assertTrue(dialogTexts().contains("请先选择车长车型"));
        clickDialog("确定");
        CargoPublishTest.pickRegion(add, R.id.end_area, "山西省", "太原市", "小店区");
        add.findViewById(R.id.truck_attr).performClick();
        View attr = CargoPublishTest.sub(add, com.rennelia.app.view.labels.AttributeFragment.class);
        tap(attr, "零担");
        tap(attr, "4.2米");
        tap(attr, "确定");
        // A length without a truck type is refused by toast on 确定.
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        tap(attr, "平板");
        tap(attr, "确定");

        add.findViewById(R.id.cargo_info).performClick();
        View info = CargoPublishTest.sub(add, com.rennelia.app.fragment.cargo.CargoInfomationFragment.class);
        tap(info, "确定");
        // An empty name stops the info screen's 确定.
        assertTrue(dialogTexts().contains("请填写货物的名称"));
        clickDialog("确定");
        info.findViewById(R.id.ref_name).performClick();
        View names = CargoPublishTest.sub(add, com.rennelia.app.fragment.cargo.SearchNameFragment.class);
        tap(names, "设备");
        // The 设备 category fills the search list first, so the later search must be seen to replace
        // it.
        waitFor("the first names", () -> names.findViewById(R.id.search_list).isShown() && withText(names.findViewById(R.id.search_list), "设备") != null);
        ((TextView) names.findViewById(R.id.et_searchtext_search)).setText("钢板");
        names.findViewById(R.id.search_button).performClick();
        waitFor("the names", () -> withText(names.findViewById(R.id.search_list), "钢板") != null);
        // After searching 钢板 the earlier 设备 entry is gone from the list.
        assertEquals(null, withText(names.findViewById(R.id.search_list), "设备"));
        tap(names.findViewById(R.id.search_list), "钢板");
        // Picking a search result writes it into the info screen's name field.
        assertEquals("钢板", ((android.widget.EditText) info.findViewById(R.id.name)).getText().toString());

        CargoPublishTest.type(info, R.id.weight, "5");
        tap(info, "确定");
        // A weight alone is not enough; the info screen next asks for the second weight field.
        assertTrue(dialogTexts().contains("请填写重量"));
        clickDialog("确定");
        CargoPublishTest.type(info, R.id.weight_min, "3");
        tap(info, "确定");
        // For this 零担 load the metres taken in the truck are required next.
        assertTrue(dialogTexts().contains("请填写到车占的米数"));
        clickDialog("确定");
        CargoPublishTest.type(info, R.id.meter, "2");
        CargoPublishTest.type(info, R.id.cargo_length, "2");
        tap(info, "确定");
        // A length without width and height is refused.
        assertTrue(dialogTexts().contains("请填写长宽高"));
        clickDialog("确定");
        CargoPublishTest.type(info, R.id.cargo_width, "1.5");
        CargoPublishTest.type(info, R.id.cargo_height, "1");
        info.findViewById(R.id.business_type).performClick();
        clickDialog("确定");
        tap(info, "确定");
        View root = fragment(add, CargoAddFragment.class).getView();
        // The title joins the name with weight then weight_min: 5 and 3 give 钢板 5-3吨.
        assertTrue(texts(root).toString(), texts(root).contains("钢板 5-3吨"));

        add.findViewById(R.id.submit).performClick();
        // Each submit names only the first missing field, so loading time, delivery time and
        // handling come one at a time.
        assertTrue(dialogTexts().contains("请选择装车时间"));
        clickDialog("确定");
        add.findViewById(R.id.hand_time).performClick();
        clickDialog("确定");
        add.findViewById(R.id.submit).performClick();
        assertTrue(dialogTexts().contains("请选择送达时间"));
        clickDialog("确定");
        add.findViewById(R.id.gmt_expected_unload).performClick();
        clickDialog("确定");
        add.findViewById(R.id.submit).performClick();
        assertTrue(dialogTexts().contains("请选择装卸方式"));
        clickDialog("确定");
        add.findViewById(R.id.hand_type).performClick();
        clickDialog("确定");
        add.findViewById(R.id.submit).performClick();
        // With no carrier mode chosen, submit asks for a designated carrier until mode_platform is
        // picked.
        assertTrue(dialogTexts().contains("请选择指定承运人"));
        clickDialog("确定");
        root.findViewById(R.id.mode_platform).performClick();
        add.findViewById(R.id.submit).performClick();
        waitFor("the publish reply", () -> dialogTexts().contains("发布成功"));
        JSONObject c = CargoPublishTest.newest(shipper);
        assertEquals("零担", c.getString("truck_load"));
        assertEquals("2", c.getString("cargo_meter"));
        // The business type is whatever the dialog held when it was confirmed.
        assertEquals("1002996", c.getString("business_type"));
    }
}
