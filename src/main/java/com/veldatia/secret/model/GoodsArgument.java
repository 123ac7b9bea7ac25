/*
 * Serializable holder for one goods option value and the set of goods ids tied to it, with
 * selection flags that start unchecked and clickable.
 */
package com.veldatia.secret.model;

import java.io.Serializable;
import java.util.Set;

public class GoodsArgument implements Serializable {
    public String           code;
    public String           name;
    public Set<Integer>     goods_ids;
    public boolean          isChecked  = false;
    public boolean          isCanClick = true;
}
