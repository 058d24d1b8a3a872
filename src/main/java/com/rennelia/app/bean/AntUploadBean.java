package com.rennelia.app.bean;

/**
 * Has no fields or methods, so it carries no data.
 */
public class AntUploadBean {
}
