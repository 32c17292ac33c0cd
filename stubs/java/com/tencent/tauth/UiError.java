// Stands in for the Tencent QQ SDK's UiError (com.tencent.tauth): the error handed to a failed share.
package com.tencent.tauth;

public class UiError {
}
