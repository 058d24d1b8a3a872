/*
 * Extends UploadBean without adding or overriding anything.
 */
package com.rennelia.app.bean;

public class OrderUploadBean extends UploadBean {
}
