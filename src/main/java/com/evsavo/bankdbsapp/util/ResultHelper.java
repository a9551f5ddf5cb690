package com.evsavo.bankdbsapp.util;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * Outcome of a blocking COS upload: exactly one field is set.
 */
public class ResultHelper {
    public CosXmlResult cosXmlResult;
    public CosXmlClientException qCloudException;
    public CosXmlServiceException qCloudServiceException;
}
