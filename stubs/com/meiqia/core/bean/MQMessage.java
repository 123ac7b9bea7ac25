// Stand-in for the Meiqia chat SDK's message bean (MQMessage).
package com.meiqia.core.bean;

public class MQMessage {
    public String content;
}
