// Stand-in for Tencent Cloud COS SDK (com.tencent.cos.xml.model): a request, as handed back to result listeners.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
