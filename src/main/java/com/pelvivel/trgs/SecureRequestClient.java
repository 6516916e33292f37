/*
 * Request client whose calls go through the inherited execute, with bodies built by a
 * RequestCipher and the url set through setUrl, which getUrl reports to the base class. Response
 * bytes are decoded as UTF-8 text or handed to the V1 or V2 parser. encodePayload separately packs
 * encrypted data behind the device request id, signs it and stores the signature on the device
 * module.
 */
package com.pelvivel.trgs;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class SecureRequestClient extends BaseRequestClient implements RequestClient {

    /**
     * 加解密类
     */
    private RequestCipher cipher;

    /**
     * 请求的url
     */
    public String url;

    public SecureRequestClient(BaseApplication application, RequestCipher cipher) {
        super(application, cipher);
        this.cipher = cipher;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected String getUrl() {
        return this.url;
    }


    /**
     * 打包组装header数据
     */
    public List<Packet> encodePayload(byte[] cryptData) throws RequestException {
        PacketCoder coder = new PacketCoder();
        // The ads_module service must be a DeviceModule; the request id is appended before the
        // data, so that order is part of what gets signed.
        DeviceModule device = (DeviceModule) application.getService("ads_module");
        if (device.isEnabled()) {
            coder.reset();
        }
        coder.append(device.getRequestId());
        coder.append(cryptData);
        byte[] sign = coder.sign();
        device.getSignHolder().setSign(sign);

        return coder.pack();
    }


    /**
     * 发送请求，并以UTF-8解析返回的字符串
     */
    public String decryptString(String request) throws RequestException {
        byte[] plainData = execute(cipher.buildRequest(request));
        try {
            return new String(plainData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.logException(e);
            throw new RequestException(5, "数据解析异常");
        }
    }


    public ResponseData decodeResponseV1() throws RequestException {
        byte[] plainData = execute(cipher.buildRequestV1());
        ResponseParserV1 decoder = new ResponseParserV1();
        decoder.parse(plainData);
        return decoder.getResult();
    }

    public ResponseData decodeResponseV2() throws RequestException {
        byte[] plainData = execute(cipher.buildRequestV2());
        ResponseParserV2 decoder = new ResponseParserV2();
        decoder.parse(plainData);
        return decoder.getResult();
    }


}
