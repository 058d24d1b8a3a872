// Stand-in for the update library's asynchronous parse callback (com.xuexiang.xupdate.listener.IUpdateParseCallback).
package com.xuexiang.xupdate.listener;

public interface IUpdateParseCallback {
}
