// Stand-in for MobTools' obfuscated class a: a callback that receives a result map through onResult.
package com.mob.tools;

import java.util.HashMap;

public abstract class a {

    public abstract void onResult(HashMap<String, Object> data);
}
