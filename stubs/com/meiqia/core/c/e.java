// Stand-in for the Meiqia chat SDK's message bean (MQMessage).
package com.meiqia.core.c;

public class e {
    public String content;
}
