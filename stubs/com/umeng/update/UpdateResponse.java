// Stand-in for the Umeng update SDK's UpdateResponse: the details of an available update (never one here).
package com.umeng.update;

public class UpdateResponse {
}
