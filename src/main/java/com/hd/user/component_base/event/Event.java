/*
 * Groups app event types; ExitEvent carries a single public exit flag.
 */
package com.hd.user.component_base.event;

/**
 * 说明：   退出app action
 */
public class Event {
    public static class ExitEvent {
        public boolean exit;
    }

}
