/*
 * Tests the tax hub tile and its receiving-enterprise screens. tile opens the main screen at a
 * named tile, and the hub's links open the waybill list and the enterprise list. From the list, 录入
 * opens the add form, and tapping a row opens the edit form. Checks end in the user's tax_company
 * rows in Server, read through companies. The last test shows the tiles are gated: an unverified
 * account gets a verification dialog and no hub, and an approved account with no payment password
 * is sent to PasswordActivity.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.activity.PasswordActivity;
import com.rennelia.app.fragment.tax.CargoTransTaxFragment;
import com.rennelia.app.fragment.tax.TaxEnterpriseInfoAddFragment;
import com.rennelia.app.fragment.tax.TaxEnterpriseInfoEditFragment;
import com.rennelia.app.fragment.tax.TaxEnterpriseInfoListFragment;
import com.rennelia.app.fragment.tax.TaxHistoryOrderForMeListFragment;
import com.rennelia.server.Server;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The tax invoicing hub and its receiving enterprises: list, add, view and edit. */
public class TaxEnterpriseTest extends TaxJobs {

    private static List<JSONObject> companies(JSONObject user) {
        return Server.rows("tax_company").stream().filter(c -> user.getString("id").equals(c.getString("user_id"))).collect(Collectors.toList());
    }

    private static void fill(TaxEnterpriseInfoAddFragment add, String company) {
        // Types every required field of the add form, which submits without a toast only when none
        // of them is empty.
        type(add, R.id.company_name, company);
        type(add, R.id.duty_paragraph, "91310000MA1FL0001X");
        type(add, R.id.bank_name, "工商银行浦东支行");
        type(add, R.id.bank_no, "6222020000000001");
        type(add, R.id.contact_name, "王会计");
        type(add, R.id.contact_phone, "13800000001");
        type(add, R.id.delivery_address, "上海市浦东新区世纪大道1号");
    }

    @Test
    public void hubOpensMyWaybillsAndEnterprises() {
        ready("A");
        MainActivity main = tile("网络货运税票");
        CargoTransTaxFragment hub = open(main, CargoTransTaxFragment.class);
        click(hub, R.id.ll_tax_open_my);
        open(main, TaxHistoryOrderForMeListFragment.class);
        assertTrue(titled(root(main), "历史运单列表"));
        // Back returns to the hub, whose second link opens the enterprise list.
        main.onBackPressed();
        idle();
        click(hub, R.id.ll_enterprise_info);
        open(main, TaxEnterpriseInfoListFragment.class);
        assertTrue(titled(root(main), "受票企业信息列表"));
    }

    @Test
    public void addThenEditAReceivingEnterprise() {
        JSONObject user = ready("A");
        MainActivity main = tile("网络货运税票");
        click(open(main, CargoTransTaxFragment.class), R.id.ll_enterprise_info);
        tap(root(main), "录入");
        TaxEnterpriseInfoAddFragment add = open(main, TaxEnterpriseInfoAddFragment.class);
        fill(add, "上海运通物流有限公司");
        click(add, R.id.submit);
        waitDialog("企业信息添加成功");
        clickDialog("确定");
        waitFor("the new row", () -> withText(root(main), "上海运通物流有限公司") != null);
        assertTrue(texts(root(main)).contains("税号：91310000MA1FL0001X"));
        // The contact name is stored in the row's name column, and the contact phone in its phone
        // column.
        assertEquals("王会计", companies(user).get(0).getString("name"));

        tap(root(main), "上海运通物流有限公司");
        TaxEnterpriseInfoEditFragment edit = open(main, TaxEnterpriseInfoEditFragment.class);
        assertEquals("6222020000000001", text(edit, R.id.bank_no));
        type(edit, R.id.delivery_address, "上海市黄浦区南京东路2号");
        type(edit, R.id.contact_name, "李会计");
        click(edit, R.id.submit);
        // Saving an edit closes the form with no dialog, so the test waits for the form to go
        // before reading rows.
        waitFor("the list", () -> fragment(main, TaxEnterpriseInfoEditFragment.class) == null);
        waitFor("the changed row", () -> withText(root(main), "上海市黄浦区南京东路2号") != null);
        List<JSONObject> rows = companies(user);
        // Editing updates the same row rather than adding one, so exactly one row remains, and
        // fields that were not retyped, such as phone, keep their values.
        assertEquals(1, rows.size());
        assertEquals("上海市黄浦区南京东路2号", rows.get(0).getString("delivery_address"));
        assertEquals("13800000001", rows.get(0).getString("phone"));
        assertEquals("李会计", rows.get(0).getString("name"));
    }

    @Test
    public void anEnterpriseNeedsEveryFieldAndItsEditEveryFieldButTheContacts() {
        JSONObject user = ready("A");
        MainActivity main = tile("网络货运税票");
        click(open(main, CargoTransTaxFragment.class), R.id.ll_enterprise_info);
        tap(root(main), "录入");
        TaxEnterpriseInfoAddFragment add = open(main, TaxEnterpriseInfoAddFragment.class);
        List<String> toasts = Arrays.asList("开票公司名称不能为空", "税票信息不能为空", "开户行名称不能为空", "银行卡号不能为空", "联系人姓名不能为空", "联系人手机号不能为空", "邮寄地址不能为空");
        int[] fields = {R.id.company_name, R.id.duty_paragraph, R.id.bank_name, R.id.bank_no, R.id.contact_name, R.id.contact_phone, R.id.delivery_address};
        // A company name of only spaces counts as empty, so the first submit still fails on it.
        type(add, R.id.company_name, "  ");
        // Each pass submits, expects the toast for the first empty field, then fills that field.
        // This works because fields are checked in form order, so fields[i] is the field named by
        // toasts[i].
        for (int i = 0; i < toasts.size(); i++) {
            click(add, R.id.submit);
            assertEquals(toasts.get(i), toast());
            type(add, fields[i], "宁波港通有限公司");
        }
        // Seven refused submits must leave no row behind.
        assertTrue(companies(user).isEmpty());
        click(add, R.id.submit);
        waitDialog("企业信息添加成功");
        clickDialog("确定");
        waitFor("the new row", () -> withText(root(main), "宁波港通有限公司") != null);

        // Every field, tax number included, was filled with the same text, so the row is found by
        // "税号：" followed by that text.
        tap(root(main), "税号：宁波港通有限公司");
        TaxEnterpriseInfoEditFragment edit = open(main, TaxEnterpriseInfoEditFragment.class);
        // Clearing the contact name and phone passes on edit, but an empty bank name is still
        // refused with the same toast as on add.
        type(edit, R.id.contact_name, "");
        type(edit, R.id.contact_phone, "");
        type(edit, R.id.bank_name, "");
        click(edit, R.id.submit);
        assertEquals("开户行名称不能为空", toast());
        type(edit, R.id.bank_name, "农业银行");
        click(edit, R.id.submit);
        waitFor("the list", () -> fragment(main, TaxEnterpriseInfoEditFragment.class) == null);
        assertEquals("农业银行", companies(user).get(0).getString("bank_name"));
    }

    @Test
    public void theTilesNeedVerificationAndAPaymentPassword() {
        JSONObject user = loginAs("A");
        MainActivity main = tile("网络货运税票");
        // Without verification the tile only shows the verification dialog, and the hub fragment
        // is never opened.
        assertTrue(dialogTexts().contains("请认证后操作"));
        assertNull(fragment(main, CargoTransTaxFragment.class));

        // After approval a different tile is tried, and its missing-password dialog leads to
        // PasswordActivity.
        Server.approve(user.getString("phone"));
        MainActivity again = tile("进销存");
        assertTrue(dialogTexts().contains("您还未设置支付密码，请设置"));
        clickDialog("确定");
        assertEquals(PasswordActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
