// Stands in for RongCloud push's PushType (io.rong.push); the code only names the type.
package io.rong.push;

public class PushType {
}
