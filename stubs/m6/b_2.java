// Stand-in for an internal of Google Mobile Ads (the consent status that SaveConsentPreference
// reads), not the real SDK: the reported "other ad networks" value sits at
// a.i.value; request() hands the current status as a completed Task. reported is this stand-in's
// own switch ("false" until set).
package m6;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class b_2 {
    public static Object reported = "false";
    public final Entry a;

    private b_2(Object value) {
        a = new Entry(new Value(value));
    }

    public static Task<b_2> request(Context context) {
        return Tasks.forResult(new b_2(reported));
    }

    public static final class Entry {
        public final Value i;

        Entry(Value i) {
            this.i = i;
        }
    }

    public static final class Value {
        public final Object value;

        Value(Object value) {
            this.value = value;
        }
    }
}
