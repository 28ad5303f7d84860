/*
 * Handles user-account requests on the shared client: SMS codes, registration, several login
 * routes, password and profile changes, third-party binding, identity verification, feedback and
 * logout. Each method parses the reply with JsonUtils and hands the entity to the caller's
 * ValueCallback, sending null on a client error. registerUser and the four login methods share a
 * side effect when the reply carries data. cacheUserData publishes a UserTemporaryEntity to
 * ShaogoodApplication.currentUser, and saveCredentials writes the id and token to ConfigStore.
 * Both happen before the caller's callback runs.
 */
package com.jalrevio.global.shaogood.api;

import android.text.TextUtils;

import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.money.MoneyUtils;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.entity.BasicsEntity;
import com.jalrevio.global.shaogood.entity.CheckPhoneNumEntity;
import com.jalrevio.global.shaogood.entity.LoginEntity;
import com.jalrevio.global.shaogood.entity.UpdateIdCartEntity;
import com.jalrevio.global.shaogood.entity.UserTemporaryEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;
import com.jalrevio.global.shaogood.storage.ConfigStore;

/** 用户 */
public class UserApi extends BaseApi {

    private static UserApi instance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    /**
     * These three wrappers differ only in the fixed codeType string, here "3", which they pass to
     * the three-argument sendSmsCodeTypeOne.
     */
    public void sendSmsCodeTypeThree(String mobile, final ValueCallback<BasicsEntity> callback) {
        sendSmsCodeTypeOne(mobile, "3", callback);
    }

    public void sendSmsCodeTypeZero(String mobile, final ValueCallback<BasicsEntity> callback) {
        sendSmsCodeTypeOne(mobile, "0", callback);
    }

    /**
     * This shares its name with the three-argument overload further down. Java picks the overload
     * by argument count, so this one fixes codeType "1" and does not call itself.
     */
    public void sendSmsCodeTypeOne(String mobile, final ValueCallback<BasicsEntity> callback) {
        sendSmsCodeTypeOne(mobile, "1", callback);
    }

    /** 立即注册 */
    public void registerUser(String mobile, String password, String code, String promotionCode, String bindCode, String equipmentId, final ValueCallback<LoginEntity> callback) {
        client.register(mobile, password, code, promotionCode, bindCode, equipmentId, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                LoginEntity entity = JsonUtils.fromJson(message, LoginEntity.class);
                // Caching and saving credentials need both a parsed entity and its data. A reply
                // without data still reaches the callback but leaves the previous currentUser and
                // stored credentials untouched.
                if ( entity != null  &&  entity.getData() != null ) {
                    // The user object is published before the credentials are saved, and both
                    // happen before callback.onValue, so the callback can already read the
                    // signed-in state.
                    cacheUserData(entity.getData()); // 缓存用户信息
                    saveCredentials(entity.getData().getId(), entity.getData().getToken()); // 保存登录状态
                }
                callback.onValue(entity);
            }
        });
    }

    /** 临时缓存用户信息 */
    private void cacheUserData(LoginEntity.DataBean entity) {
        // A new object is built on every login, so nothing from an earlier currentUser carries
        // over; fields this reply lacks stay at the new object's defaults.
        UserTemporaryEntity userTemporaryEntity = new UserTemporaryEntity();
        userTemporaryEntity.setId(entity.getId());
        userTemporaryEntity.setEmail(entity.getW_user());
        userTemporaryEntity.setName(entity.getW_nickname());
        userTemporaryEntity.setMobile(entity.getW_mobile());
        // Only whether pay_password is non-empty is recorded; the value itself is not copied.
        userTemporaryEntity.setSetPayPwd(!TextUtils.isEmpty(entity.getPay_password()));
        userTemporaryEntity.setBirthday(entity.getW_born());
        userTemporaryEntity.setSex(entity.getW_sex());
        // The photo path is passed through ApiUrlConfig.wwwUrl without an emptiness check, unlike
        // the ID card images below.
        userTemporaryEntity.setPortrait(ApiUrlConfig.wwwUrl(entity.getW_photo()));
        // Only the exact string "1" enables messages; null or any other value gives false.
        userTemporaryEntity.setMessage(TextUtils.equals(entity.getW_message(), "1"));
        userTemporaryEntity.setVersion(MoneyUtils.parseInt(entity.getVersion()));
        userTemporaryEntity.setVersionMsg(entity.getVersion_message());
        // WeChat counts as bound whenever wechat_unionid is non-empty.
        userTemporaryEntity.setWeChatBind(!TextUtils.isEmpty(entity.getWechat_unionid()));
        // 用户认证信息
        if (entity.getAuth() != null) {
            userTemporaryEntity.setAuth(true);
            // An empty card image path leaves that field unset instead of storing a bare base URL.
            if (!TextUtils.isEmpty(entity.getAuth().getBack())) {
                userTemporaryEntity.setIdCardBack(ApiUrlConfig.wwwUrl(entity.getAuth().getBack()));
            }
            if (!TextUtils.isEmpty(entity.getAuth().getFront())) {
                userTemporaryEntity.setIdCardFront(ApiUrlConfig.wwwUrl(entity.getAuth().getFront()));
            }
            // The mobile, number and name from auth are copied as they are, null included.
            userTemporaryEntity.setIdCardMobile(entity.getAuth().getMobile());
            userTemporaryEntity.setIdCardNumber(entity.getAuth().getNum());
            userTemporaryEntity.setIdCardName(entity.getAuth().getName());
        } else {
            userTemporaryEntity.setAuth(false);
        }
        // The static field is assigned last, so currentUser is only replaced once the object is
        // fully filled in.
        ShaogoodApplication.currentUser = userTemporaryEntity;
    }

    /** 用户密码登录 */
    public void loginByPassword(String mobile, String password, final ValueCallback<LoginEntity> callback) {
        // Same flow as registerUser: parse, cache and save credentials when data is present, then
        // call back.
        client.login(mobile, password, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                LoginEntity entity = JsonUtils.fromJson(message, LoginEntity.class);
                if ( entity != null  &&  entity.getData() != null) {
                    cacheUserData(entity.getData());
                    saveCredentials(entity.getData().getId(), entity.getData().getToken()); // 保存登录状态
                }
                callback.onValue(entity);
            }
        });
    }

    /** 手机验证码登录 */
    public void loginBySmsCode(String mobile, String code, final ValueCallback<LoginEntity> callback) {
        // The reply handling matches the other logins; the arguments are forwarded exactly as
        // written here.
        client.loginByCode(mobile, mobile, code, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                LoginEntity entity = JsonUtils.fromJson(message, LoginEntity.class);
                if ( entity != null  &&  entity.getData() != null ) {
                    cacheUserData(entity.getData()); // 缓存用户信息
                    saveCredentials(entity.getData().getId(), entity.getData().getToken()); // 保存登录状态
                }
                callback.onValue(entity);
            }
        });
    }

    /** 第三方登录 */
    public void loginByThirdParty(String code, String equipmentId, final ValueCallback<LoginEntity> callback) {
        // On success, the third-party login caches the user and stores credentials, just as the
        // password login does.
        client.loginByAccount(code, equipmentId, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                LoginEntity entity = JsonUtils.fromJson(message, LoginEntity.class);
                if ( entity != null  &&  entity.getData() != null ) {
                    cacheUserData(entity.getData()); // 缓存用户信息
                    saveCredentials(entity.getData().getId(), entity.getData().getToken()); // 保存登录状态
                }
                callback.onValue(entity);
            }
        });
    }

    /** 绑定账号 */
    public void bindAccount(String oauth, String code, String equipmentId, final ValueCallback<BasicsEntity> callback) {
        client.resetPassword(oauth, code, equipmentId, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 更改密码 */
    public void changePassword(String oldPassword, String newPassword, String equipmentId, final ValueCallback<BasicsEntity> callback) {
        // A successful change does not touch ConfigStore or currentUser here; the caller decides
        // what follows from the reply.
        client.updatePassword(oldPassword, newPassword, equipmentId, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 保存凭据 */
    public void saveCredentials(String userId, String userToken) {
        // The id is written before the token, and neither is checked, so null values from a reply
        // are stored as given.
        ConfigStore.getInstance().setUserId(userId);
        ConfigStore.getInstance().setUserToken(userToken);
    }

    /** 重置登录密码 */
    public void resetPassword(String mobile, String password, String code, final ValueCallback<BasicsEntity> callback) {
        client.setPayPassword(mobile, password, code, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 修改昵称 */
    public void updateNickname(String nickname, String equipmentId, final ValueCallback<BasicsEntity> callback) {
        client.checkPayPassword(nickname, equipmentId, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 编辑个人资料 */
    public void updateProfile(String type, String param, String paramType, String paramName, final ValueCallback<BasicsEntity> callback) {
        client.updateMobile(type, param, paramType, paramName, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 绑定 */
    public void bindThirdParty(String bindType, String unique, String nickName, String equipmentId, String code, final ValueCallback<BasicsEntity> callback) {
        client.updateMember(bindType, unique, nickName, equipmentId, code, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 一键快速登录 */
    public void loginByQuickAuth(String token, String equipmentId, final ValueCallback<LoginEntity> callback) {
        // Quick-auth login follows the same caching and credential path as the other logins when
        // the reply has data.
        client.autoLogin(token, equipmentId, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                LoginEntity entity = JsonUtils.fromJson(message, LoginEntity.class);
                if ( entity != null  &&  entity.getData() != null ) {
                    cacheUserData(entity.getData()); // 缓存用户信息
                    saveCredentials(entity.getData().getId(), entity.getData().getToken()); // 保存登录状态
                }
                callback.onValue(entity);
            }
        });
    }

    /** 短信验证码 */
    public void sendSmsCodeTypeOne(String mobile, String codeType, final ValueCallback<BasicsEntity> callback) {
        // All three SMS wrappers above funnel into this overload, and codeType is forwarded
        // exactly as given.
        client.requestCheckCode(mobile, codeType, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 退出登录 */
    public void logout(String equipmentId, final ValueCallback<BasicsEntity> callback) {
        // The request result alone is reported. Stored credentials and currentUser are left in
        // place here, so clearing them is up to the caller.
        client.logout(equipmentId, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 检测手机号是否存在 */
    public void checkPhoneNumber(String phoneNumber, String codeType, final ValueCallback<CheckPhoneNumEntity> callback) {
        client.checkCreatePayPassword(phoneNumber, codeType, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                // The reply is parsed into CheckPhoneNumEntity, unlike most methods here that use
                // BasicsEntity.
                CheckPhoneNumEntity entity = JsonUtils.fromJson(message, CheckPhoneNumEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 实名认证 */
    public void submitIdentityAuth(String authJson, String equipmentId, final ValueCallback<BasicsEntity> callback) {
        // authJson is forwarded unmodified; nothing here builds or parses it.
        client.checkMobile(authJson, equipmentId, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }

    /** 修改实名认证信息 */
    public void updateIdCard(String journeyNum, String journeyName, String photoFront, String photoVerso,
                             String journeyMobile, String equipmentId, final ValueCallback<UpdateIdCartEntity> callback) {
        // The six values are forwarded in this order, and the reply is parsed into
        // UpdateIdCartEntity. currentUser is not updated from it.
        client.authenticate(journeyNum, journeyName, photoFront, photoVerso,
                journeyMobile, equipmentId, new ErrorCallback() {
                    @Override
                    public void onError(Exception error) {
                        callback.onValue(null);
                    }

                    @Override
                    public void onMessage(String message) {
                        UpdateIdCartEntity entity = JsonUtils.fromJson(message, UpdateIdCartEntity.class);
                        callback.onValue(entity);
                    }
                });
    }

    /** 提交反馈 */
    public void submitFeedback(String code, String content, final ValueCallback<BasicsEntity> callback) {
        // code and content are forwarded unchanged, and the outcome arrives only through the
        // BasicsEntity or null.
        client.updateMessageNotice(code, content, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                BasicsEntity entity = JsonUtils.fromJson(message, BasicsEntity.class);
                callback.onValue(entity);
            }
        });
    }

}
