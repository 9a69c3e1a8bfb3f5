/*
 * Builds an OAuth 1.0 Authorization header value for one request and signs it with HMAC-SHA1,
 * using the consumer and access-token credentials held in ConfigData, which must be set before any
 * call. getAuthorizationHeader gathers the protocol parameters, adds a body hash when a body is
 * given, derives the base string from method, URL and parameters, signs it, and then rebuilds the
 * message so the signature is part of the header. The two helpers supply a fresh nonce and
 * timestamp for each call.
 */
package com.solmetro.plat.bridge;

import com.solmetro.plat.bridge.auth.HMACSHA1;
import com.solmetro.plat.bridge.utils.Base64;
import com.solmetro.plat.bridge.utils.ConfigData;
import com.solmetro.plat.bridge.utils.SHA1;
import net.oauth.OAuthMessage;
import net.oauth.signature.OAuthSignatureMethod;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class OAuthManager {
    public static String getAuthorizationHeader(String url,String reqBody,String method) throws IOException, URISyntaxException, InvalidKeyException, NoSuchAlgorithmException{
        SHA1 sha1 = new SHA1();
        Map<String, String> param = new HashMap<String, String>();
        String oauth_nonce = set_nonce();
        String oauth_timestamp = set_timestamp();
        param.put("oauth_consumer_key", ConfigData.CONSUMER_KEY);
        param.put("oauth_nonce",oauth_nonce);
        param.put("oauth_timestamp", oauth_timestamp);
        param.put("oauth_token", ConfigData.ACCESS_TOKEN);
        param.put("oauth_signature_method", ConfigData.OAUTH_SIGNATURE_METHOD);
        param.put("oauth_version", ConfigData.OAUTH_VERSION);
        if(reqBody != null){
            // The hash is Base64 of the SHA-1 digest of the body bytes in the platform default
            // charset, so the server must hash exactly those bytes; with a null body the parameter
            // is left out.
            String oauth_body_hash = Base64.encode(sha1.getDigestOfBytes(reqBody.getBytes()));
            param.put("oauth_body_hash", oauth_body_hash);
        }
        OAuthMessage oauthMessage = new OAuthMessage(method,url,param.entrySet());
        // The base string is taken before oauth_signature is added, since the signature cannot
        // cover itself.
        String baseString = OAuthSignatureMethod.getBaseString(oauthMessage);
        System.out.println(baseString);
        // The signing key is the consumer secret and the token secret joined by '&'.
        String key = ConfigData.CONSUMER_SECRET + "&"+ ConfigData.ACCESS_TOKEN_SECRET;
        String oauth_signature = HMACSHA1.getSignature(baseString.getBytes(), key.getBytes());
        param.put("oauth_signature", oauth_signature);
        
        // The message is rebuilt so the header carries oauth_signature along with the other
        // parameters; null is passed as the realm.
        oauthMessage = new OAuthMessage(method,url,param.entrySet());
        return oauthMessage.getAuthorizationHeader(null);

    }

    /**
     * Returns 18 characters, each drawn from the 36 lowercase letters and digits.
     */
    public static String set_nonce()
    {
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 18; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
    
    public static String set_timestamp() {
        Date date =new Date();
        long time = date.getTime();
        // first 10 digits of the millisecond time, i.e. seconds
        return (time+"").substring(0, 10);
    }
}
