/*
 * Tests the familiar-driver list and its add form, reached through the 熟车录入 tile. addForm waits
 * for the list to load, then opens the add form from 录入. The form searches for a driver by phone
 * and fills in name and plate when one is found. It takes a type and length from a two-column
 * picker through pick. Saved rows land in the user's tax_driver rows in Server, under truck_phone,
 * truck_name, truck_type and truck_length. An unregistered phone still saves after a
 * copy-invitation dialog, but the same phone a second time is refused.
 */
package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.MainActivity;
import com.rennelia.app.fragment.tax.TaxFamiliarDriverAddFragment;
import com.rennelia.app.fragment.tax.TaxFamiliarDriverListFragment;
import com.rennelia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Familiar drivers: list, search a registered driver by phone, add. */
public class TaxFamiliarDriverTest extends TaxJobs {

    private static List<JSONObject> drivers(JSONObject user) {
        return Server.rows("tax_driver").stream().filter(d -> user.getString("id").equals(d.getString("user_id"))).collect(Collectors.toList());
    }

    private static TaxFamiliarDriverAddFragment addForm(MainActivity main) {
        // The list's reply (rows, or the 暂无数据 toast) must land before the form's own toasts are read.
        waitFor("the list", () -> {
            TaxFamiliarDriverListFragment list = fragment(main, TaxFamiliarDriverListFragment.class);
            // The list fragment may be null until it is added. Either the empty-data toast or at
            // least one adapter item means the list's reply has arrived.
            return list != null && ("暂无数据".equals(toast())
                    || ((RecyclerView) list.getView().findViewById(R.id.recycler_list)).getAdapter().getItemCount() > 0);
        });
        tap(root(main), "录入");
        return open(main, TaxFamiliarDriverAddFragment.class);
    }

    @Test
    public void searchARegisteredDriverAndAddHim() {
        JSONObject user = ready("A");
        JSONObject driver = signUp(newPhone(), "B");
        // Name and plate are put on the JSONObject that approve returns, and the search must then
        // show exactly those values, as the next checks expect.
        Server.approve(driver.getString("phone")).fluentPut("name", "周师傅").put("truck_no", "沪A12345");
        MainActivity main = tile("熟车录入");
        assertTrue(titled(root(main), "熟车列表"));
        TaxFamiliarDriverAddFragment add = addForm(main);
        type(add, R.id.et_search_phone, driver.getString("phone"));
        click(add, R.id.tv_search);
        waitFor("the driver", () -> text(add, R.id.familiar_name).equals("周师傅"));
        assertEquals("沪A12345", text(add, R.id.familiar_truck_no));
        click(add, R.id.familiar_attrar);
        // pick takes one position per column. Positions 2 and 10 give 厢式 and 9.6, which the form
        // shows as type/length while the stored truck_length keeps only the number.
        pick(2, 10);
        assertEquals("厢式/9.6", text(add, R.id.familiar_attrar));
        click(add, R.id.submit);
        waitToast("添加成功");
        waitFor("the new row", () -> withText(root(main), "周师傅") != null);
        // The list row shows type/length, three spaces, then the plate.
        assertTrue(texts(root(main)).contains("厢式/9.6   沪A12345"));
        JSONObject row = drivers(user).get(0);
        assertEquals(driver.getString("phone"), row.getString("truck_phone"));
        assertEquals("9.6", row.getString("truck_length"));
    }

    @Test
    public void anUnregisteredDriverIsAddedAfterCopyingTheInvitation() {
        JSONObject user = ready("A");
        String phone = newPhone();
        MainActivity main = tile("熟车录入");
        TaxFamiliarDriverAddFragment add = addForm(main);
        type(add, R.id.et_search_phone, phone);
        click(add, R.id.tv_search);
        waitToast("该司机尚未注册或者通过审核,请录入");
        type(add, R.id.familiar_name, "吴师傅");
        click(add, R.id.familiar_attrar);
        // Positions 0 and 3 give 平板 and 4.2, as the row checks below confirm.
        pick(0, 3);
        click(add, R.id.submit);
        // The invitation text carries the searched phone. Copying it puts the exact text on the
        // clipboard, and the driver is still added.
        String invitation = "司机 " + phone + " 尚未注册，请复制此信息发给司机，邀请其注册后再添加。";
        assertTrue(dialogTexts().contains(invitation));
        clickDialog("复制");
        assertTrue(ShadowToast.showedToast("复制成功"));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(invitation, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitToast("添加成功");
        JSONObject row = drivers(user).get(0);
        assertEquals("吴师傅", row.getString("truck_name"));
        assertEquals("平板", row.getString("truck_type"));
        assertEquals("4.2", row.getString("truck_length"));
    }

    @Test
    public void theFormRefusesMissingFieldsAndADriverAddedTwice() {
        JSONObject user = ready("A");
        String phone = newPhone();
        // The same phone is added once straight through the endpoint, so the form's later submit
        // with that phone reaches the duplicate refusal.
        call("/portal/invoice/add-driver", new JSONObject().fluentPut("truck_phone", phone).fluentPut("truck_name", "郑师傅")
                .fluentPut("truck_type", "高栏").fluentPut("truck_length", "6.8"), user.getString("token"));
        MainActivity main = tile("熟车录入");
        TaxFamiliarDriverAddFragment add = addForm(main);
        click(add, R.id.tv_search);
        assertEquals("请输入手机号码", toast());
        // A seven-digit number passes the empty check but fails the phone format check.
        type(add, R.id.et_search_phone, "1390000");
        click(add, R.id.tv_search);
        assertEquals("手机号码格式不正确", toast());
        // Submit checks the name before type and length, with one toast for each missing field.
        click(add, R.id.submit);
        assertEquals("姓名不能为空", toast());
        type(add, R.id.familiar_name, "郑师傅");
        click(add, R.id.submit);
        assertEquals("车长车型不能为空", toast());

        type(add, R.id.et_search_phone, phone);
        click(add, R.id.familiar_attrar);
        pick(1, 6);
        click(add, R.id.submit);
        // The unregistered-phone invitation still comes first. After copying, the save is refused
        // as already entered, and only the one row exists.
        clickDialog("复制");
        waitDialog("该司机已录入");
        assertEquals(1, drivers(user).size());
    }
}
