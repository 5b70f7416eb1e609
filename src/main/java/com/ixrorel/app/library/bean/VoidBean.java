/*
 * Empty type for JSON whose content is ignored: VoidJson skips the value whatever its shape.
 */
package com.ixrorel.app.library.bean;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(VoidJson.class)
public class VoidBean {
}
