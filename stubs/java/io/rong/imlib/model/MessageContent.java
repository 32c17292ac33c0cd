// Stands in for RongCloud IM's MessageContent (io.rong.imlib.model), the base of message contents.
package io.rong.imlib.model;

public abstract class MessageContent {
}
