// Stand-in for MobTools' FakeActivity, of which only the result callback is used: onResult receives a result map.
package com.mob.tools;

import java.util.HashMap;

public abstract class FakeActivity {

    public abstract void onResult(HashMap<String, Object> data);
}
