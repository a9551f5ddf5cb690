/*
 * Checks that a bean put into an ACache directory can be read back through a freshly obtained
 * cache for the same directory. It also checks that remove() deletes it, so later reads give null,
 * as a read of a key that was never stored does.
 */
package ww.com.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evsavo.bankdbsapp.bean.SysBean;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ACacheTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void keepsBeanUntilRemoved() {
        File dir = new File(tmp.getRoot(), "app_cache");
        SysBean bean = new SysBean();
        bean.setCheckin_text("签到送积分");
        ACache.get(dir).put("cache_sys_bean", bean);

        ACache reopened = ACache.get(dir);
        assertEquals("签到送积分", ((SysBean) reopened.getAsObject("cache_sys_bean")).getCheckin_text());

        reopened.remove("cache_sys_bean");
        assertNull(ACache.get(dir).getAsObject("cache_sys_bean"));
        assertNull(reopened.getAsObject("never_put"));
    }
}
