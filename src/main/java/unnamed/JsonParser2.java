/*
 * Turns JSON text from server responses into the app's bean objects, with one static method per
 * response shape. Most methods first require a minimum string length, then parse with org.json.
 * They copy a field only when isNull reports it present and non-null, so absent keys leave the
 * bean's defaults. Failures end two ways. The list and mentor parsers return null on a
 * JSONException. The single-object parsers catch any exception and return the bean with whatever
 * fields were set before it.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.garrilix.yundong.Bean.CountInfo;
import com.garrilix.yundong.Bean.CzjlInfo;
import com.garrilix.yundong.Bean.FriendInfo;
import com.garrilix.yundong.Bean.LoginInfo;
import com.garrilix.yundong.Bean.MentorInfo;
import com.garrilix.yundong.Bean.NewUserGiftBean;
import com.garrilix.yundong.Bean.ReqThirdPart;
import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Bean.ShareInfo;
import com.garrilix.yundong.Bean.UserInfo;
import com.garrilix.yundong.Bean.WithdrawNoteRulesBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser2 {

    /**
     * Maps a third-party login profile to ReqThirdPart. Input shorter than four characters, such
     * as "{}", gives null. Longer text that fails to parse gives an empty ReqThirdPart, not null.
     */
    public static ReqThirdPart parseThirdPartLogin(String json) {
        if (!TextUtils.isEmpty(json) && json.length() >= 4) {
            ReqThirdPart reqThirdPart = new ReqThirdPart();
            try {
                JSONObject object = new JSONObject(json);
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // case leaves the field unset.
                if (!object.isNull("openid")) {
                    reqThirdPart.setOpenId(object.optString("openid"));
                }
                if (!object.isNull("nickname")) {
                    reqThirdPart.setNickName(object.optString("nickname"));
                }
                if (!object.isNull("headimgurl")) {
                    reqThirdPart.setAvatar(object.optString("headimgurl"));
                }
                // Checked after headimgurl, so when both avatar keys are present the
                // figureurl_qq_2 value wins.
                if (!object.isNull("figureurl_qq_2")) {
                    reqThirdPart.setAvatar(object.optString("figureurl_qq_2"));
                }
                if (!object.isNull("unionid")) {
                    reqThirdPart.setUnionid(object.optString("unionid"));
                }
                if (!object.isNull("sex")) {
                    // optInt yields 0 when sex is neither a number nor a numeric string.
                    reqThirdPart.setGender(object.optInt("sex"));
                }
                if (!object.isNull("province")) {
                    // Province and city are joined with no separator. A missing city adds an empty
                    // string, so a province "Hubei" alone gives "Hubei".
                    reqThirdPart.setCity(object.optString("province") + object.optString("city"));
                }
                if (!object.isNull("is_new")) {
                    reqThirdPart.setIsNew(object.optString("is_new"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return reqThirdPart;
        }
        return null;
    }

    /**
     * Parses an array of records into CountInfo beans. The five-character minimum means "[]" and
     * even "[{}]" return null rather than an empty list.
     */
    public static List<CountInfo> parseCountInfoList(String json) {
        if (!TextUtils.isEmpty(json) && json.length() >= 5) {
            List<CountInfo> list = null;
            try {
                list = new ArrayList<>();
                JSONArray array = new JSONArray(json);
                int i = 0;
                while (true) {
                    int index = i;
                    if (index >= array.length()) {
                        break;
                    }
                    CountInfo countInfo = new CountInfo();
                    JSONObject object = (JSONObject) array.opt(index);
                    // A null element still appends a blank bean, keeping list positions aligned
                    // with the array.
                    if (object != null) {
                        if (!object.isNull("type")) {
                            // The type field is stored through setCallName.
                            countInfo.setCallName(object.getString("type"));
                        }
                        if (!object.isNull("money")) {
                            countInfo.setMoney(object.getString("money"));
                        }
                        if (!object.isNull("create_time")) {
                            countInfo.setCreateTime(object.getString("create_time"));
                        }
                    }
                    list.add(countInfo);
                    i = index + 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return list;
        }
        return null;
    }

    /**
     * Same shape and null rules as parseCountInfoList. Here create_time is stored as the pay time.
     */
    public static List<CzjlInfo> parseCzjlInfoList(String json) {
        if (!TextUtils.isEmpty(json) && json.length() >= 5) {
            List<CzjlInfo> list = null;
            try {
                list = new ArrayList<>();
                JSONArray array = new JSONArray(json);
                int i = 0;
                while (true) {
                    int index = i;
                    if (index >= array.length()) {
                        break;
                    }
                    CzjlInfo czjlInfo = new CzjlInfo();
                    JSONObject object = (JSONObject) array.opt(index);
                    if (object != null) {
                        if (!object.isNull("money")) {
                            czjlInfo.setMoney(object.getString("money"));
                        }
                        if (!object.isNull("status")) {
                            czjlInfo.setStatus(object.getString("status"));
                        }
                        if (!object.isNull("gold")) {
                            czjlInfo.setGold(object.getString("gold"));
                        }
                        if (!object.isNull("create_time")) {
                            czjlInfo.setPayTime(object.getString("create_time"));
                        }
                    }
                    list.add(czjlInfo);
                    i = index + 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return list;
        }
        return null;
    }

    /**
     * Reads the summary counts and the friends array into a MentorInfo. Short input or any
     * JSONException gives null, and the MentorInfo created up front is then dropped.
     */
    public static MentorInfo parseMentorInfo(String json) {
        JSONArray friends;
        MentorInfo mentorInfo = new MentorInfo();
        if (!TextUtils.isEmpty(json) && json.length() >= 5) {
            try {
                JSONObject object = new JSONObject(json);
                if (!object.isNull("num")) {
                    // getInt accepts a number or numeric string and throws otherwise, which ends
                    // in a null result.
                    mentorInfo.setTotleFriendNum(object.getInt("num"));
                }
                if (!object.isNull("moneys")) {
                    mentorInfo.setTotleMoney(object.getString("moneys"));
                }
                // friends is required. getString throws when it is missing, so a response with
                // only num and moneys returns null. The value is taken as text and parsed again as
                // an array.
                JSONArray friendArray = new JSONArray(object.getString("friends"));
                List<FriendInfo> list = new ArrayList<>();
                int i = 0;
                while (true) {
                    friends = friendArray;
                    if (i >= friends.length()) {
                        break;
                    }
                    FriendInfo friendInfo = new FriendInfo();
                    JSONObject item = (JSONObject) friends.opt(i);
                    if (item != null) {
                        if (!item.isNull("uname")) {
                            friendInfo.setCallName(item.getString("uname"));
                        }
                        if (!item.isNull("money")) {
                            friendInfo.setMoney(item.getString("money"));
                        }
                        if (!item.isNull("bind_date")) {
                            friendInfo.setCreateTime(item.getString("bind_date"));
                        }
                        if (!item.isNull("headUrl")) {
                            friendInfo.setHeadUrl(item.getString("headUrl"));
                        }
                    }
                    i++;
                    list.add(friendInfo);
                }
                // The list is attached only after every friend parsed, so a failure midway leaves
                // no partial list.
                mentorInfo.setFriendList(list);
                return mentorInfo;
            } catch (JSONException e) {
                Log.d("TAG", "---------- parseMentorInfoList =" + e.getMessage());
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Unlike the other parsers there is no length minimum. Any non-empty text yields a
     * ResponseInfo, even text that fails to parse, so callers get null only for empty input.
     */
    public static ResponseInfo parseResponseInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ResponseInfo responseInfo = new ResponseInfo();
        try {
            JSONObject object = new JSONObject(json);
            if (!object.isNull("code")) {
                // code is stored as the status and must be an integer; a non-numeric code throws
                // and leaves the remaining fields unset.
                responseInfo.setStatus(object.getInt("code"));
            }
            if (!object.isNull("msg")) {
                responseInfo.setMessage(object.getString("msg"));
            }
            if (!object.isNull("result")) {
                // result is kept as a string, so a nested object or array arrives as its JSON
                // text.
                responseInfo.setResult(object.getString("result"));
            }
            if (!object.isNull("boxs")) {
                // boxs is stored through setTemp.
                responseInfo.setTemp(object.getString("boxs"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseInfo;
    }

    /**
     * Same pattern as parseThirdPartLogin: null below four characters, otherwise a ShareInfo
     * holding whatever fields parsed.
     */
    public static ShareInfo parseShareInfo(String json) {
        if (!TextUtils.isEmpty(json) && json.length() >= 4) {
            ShareInfo shareInfo = new ShareInfo();
            try {
                JSONObject object = new JSONObject(json);
                if (!object.isNull("content")) {
                    shareInfo.setShareContent(object.getString("content"));
                }
                if (!object.isNull("title")) {
                    shareInfo.setShareTitle(object.getString("title"));
                }
                if (!object.isNull("link")) {
                    shareInfo.setShareUrl(object.getString("link"));
                }
                if (!object.isNull("TotleSy")) {
                    shareInfo.setTotleSy(object.getString("TotleSy"));
                }
                if (!object.isNull("friendNum")) {
                    shareInfo.setFriendNum(object.getString("friendNum"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return shareInfo;
        }
        return null;
    }

    /**
     * Builds LoginInfo, storing uid as the sid. gold and is_new go through getInt, which throws on
     * non-numeric text and stops parsing at that field.
     */
    public static LoginInfo parseLoginInfo(String json) {
        if (!TextUtils.isEmpty(json) && json.length() >= 4) {
            LoginInfo loginInfo = new LoginInfo();
            try {
                JSONObject object = new JSONObject(json);
                if (!object.isNull("uid")) {
                    loginInfo.setSid(object.getString("uid"));
                }
                if (!object.isNull("gold")) {
                    loginInfo.setGold(object.getInt("gold"));
                }
                if (!object.isNull("uname")) {
                    loginInfo.setUserName(object.getString("uname"));
                }
                if (!object.isNull("is_new")) {
                    loginInfo.setIs_new(object.getInt("is_new"));
                }
                if (!object.isNull("gift")) {
                    // gift must be a JSON object. getJSONObject throws otherwise, and the catch
                    // leaves loginInfo without a gift.
                    JSONObject gift = object.getJSONObject("gift");
                    String firstGiftGold = "";
                    String firstGiftMoney = "";
                    String secondGiftGold = "";
                    String secondGiftDid = "";
                    // These defaults are used only if gift is null; a present gift overwrites all
                    // five.
                    double thirdGiftMoney = 0.0;
                    if (gift != null) {
                        // All five keys are required. If any is missing, getString or getDouble
                        // throws before setGift, so no partial gift is stored.
                        firstGiftGold = gift.getString("first_gift_gold");
                        firstGiftMoney = gift.getString("first_gift_money");
                        secondGiftGold = gift.getString("second_gift_gold");
                        secondGiftDid = gift.getString("second_gift_did");
                        thirdGiftMoney = gift.getDouble("third_gift_money");
                    }
                    NewUserGiftBean newUserGiftBean = new NewUserGiftBean();
                    newUserGiftBean.setFirst_gift_gold(firstGiftGold);
                    newUserGiftBean.setFirst_gift_money(firstGiftMoney);
                    newUserGiftBean.setSecond_gift_gold(secondGiftGold);
                    newUserGiftBean.setSecond_gift_did(secondGiftDid);
                    newUserGiftBean.setThird_gift_money(thirdGiftMoney);
                    loginInfo.setGift(newUserGiftBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return loginInfo;
        }
        return null;
    }

    /**
     * Copies the user profile into UserInfo. Mostly opt getters are used: they turn numbers into
     * text and fall back to 0 or false on mismatched types instead of throwing.
     */
    public static UserInfo parseUserInfo(String json) {
        if (!TextUtils.isEmpty(json) && json.length() >= 4) {
            UserInfo userInfo = new UserInfo();
            try {
                JSONObject object = new JSONObject(json);
                if (!object.isNull("uid")) {
                    userInfo.setUserId(object.optString("uid"));
                }
                if (!object.isNull("uname")) {
                    userInfo.setNickName(object.optString("uname"));
                }
                if (!object.isNull("gold")) {
                    userInfo.setGold(object.optString("gold"));
                }
                if (!object.isNull("money")) {
                    // money uses getString, but isNull has already ruled out an absent or null
                    // value here.
                    userInfo.setMoney(object.getString("money"));
                }
                if (!object.isNull("phone")) {
                    userInfo.setMyPhone(object.optString("phone"));
                }
                if (!object.isNull("draws_num")) {
                    userInfo.setDraws_num(object.optString("draws_num"));
                }
                if (!object.isNull("pic")) {
                    userInfo.setUserIconUrl(object.optString("pic"));
                }
                if (!object.isNull("is_signed")) {
                    userInfo.setIsSign(object.optString("is_signed"));
                }
                if (!object.isNull("continued_sign")) {
                    userInfo.setContinueSign(object.optInt("continued_sign"));
                }
                if (!object.isNull("signed")) {
                    userInfo.setTotalSignCount(object.optInt("signed"));
                }
                if (!object.isNull("today_gold")) {
                    userInfo.setTodayGold(object.optString("today_gold"));
                }
                if (!object.isNull("signed_money")) {
                    userInfo.setSignGold(object.optString("signed_money"));
                }
                if (!object.isNull("today_step")) {
                    userInfo.setTodayStep(object.optString("today_step"));
                }
                if (!object.isNull("step")) {
                    userInfo.setStep(object.optString("step"));
                }
                if (!object.isNull("is_tx")) {
                    userInfo.setIsTx(object.optString("is_tx"));
                }
                if (!object.isNull("video_cd")) {
                    userInfo.setVideo_cd(object.optInt("video_cd"));
                }
                if (!object.isNull("ad_cd")) {
                    userInfo.setAd_cd(object.optInt("ad_cd"));
                }
                if (!object.isNull("video_num")) {
                    userInfo.setVideo_num(object.optInt("video_num"));
                }
                if (!object.isNull("ad_num")) {
                    userInfo.setAd_num(object.optInt("ad_num"));
                }
                if (!object.isNull("status")) {
                    userInfo.setStatus(object.optInt("status"));
                }
                if (!object.isNull("continued_use")) {
                    userInfo.setContinuedUse(object.optInt("continued_use"));
                }
                if (!object.isNull("daily_gold_7_money")) {
                    userInfo.setSignMoney(object.optInt("daily_gold_7_money"));
                }
                if (!object.isNull("daily_gold_7_icon")) {
                    userInfo.setIcon_7(object.optString("daily_gold_7_icon"));
                }
                if (!object.isNull("bind_wx")) {
                    userInfo.setBind_wx(object.optBoolean("bind_wx"));
                }
                if (!object.isNull("gender")) {
                    String gender = object.optString("gender");
                    // The characters for male and female become "1" and "2". Any other value, such
                    // as an already numeric "1", is stored unchanged.
                    if (gender.equals("男")) {
                        gender = "1";
                    } else if (gender.equals("女")) {
                        gender = "2";
                    }
                    userInfo.setSex(gender);
                }
                if (!object.isNull("daily_gold")) {
                    // optJSONArray returns null when daily_gold is not an array, and then no list
                    // is set.
                    JSONArray dailyGold = object.optJSONArray("daily_gold");
                    if (dailyGold != null) {
                        List<Integer> goldList = new ArrayList<>();
                        int i = 0;
                        while (true) {
                            int index = i;
                            if (index >= dailyGold.length()) {
                                break;
                            }
                            // getInt throws on a non-numeric entry, which abandons the rest of the
                            // parse; later fields such as the withdraw rules stay unset.
                            int value = dailyGold.getInt(index);
                            goldList.add(Integer.valueOf(value));
                            i = index + 1;
                        }
                        userInfo.setDailyGold(goldList);
                    }
                }
                if (!object.isNull("withdraw_note_rules")) {
                    JSONArray rules = object.optJSONArray("withdraw_note_rules");
                    if (rules != null) {
                        List<WithdrawNoteRulesBean> ruleList = new ArrayList<>();
                        for (int i = 0; i < rules.length(); i++) {
                            // getJSONObject throws if an entry is not an object, with the same
                            // effect on every later field.
                            JSONObject rule = rules.getJSONObject(i);
                            if (rule != null) {
                                WithdrawNoteRulesBean withdrawNoteRulesBean = new WithdrawNoteRulesBean();
                                // optString gives an empty string for any missing rule key, so
                                // each rule bean is always fully populated.
                                withdrawNoteRulesBean.setMoney(rule.optString("money"));
                                withdrawNoteRulesBean.setIs_nuser(rule.optString("is_nuser"));
                                withdrawNoteRulesBean.setContinue_login(rule.optString("continue_login"));
                                withdrawNoteRulesBean.setContinue_sign(rule.optString("continue_sign"));
                                withdrawNoteRulesBean.setMoney_not_enough_tips(rule.optString("money_not_enough_tips"));
                                withdrawNoteRulesBean.setWithdraw_explain(rule.optString("withdraw_explain"));
                                ruleList.add(withdrawNoteRulesBean);
                            }
                        }
                        userInfo.setWithdraw_note_rules(ruleList);
                    }
                }
                if (!object.isNull("withdraw_note_item_title")) {
                    userInfo.setWithdraw_note_item_title(object.optString("withdraw_note_item_title"));
                }
                if (!object.isNull("withdraw_note_item_content")) {
                    userInfo.setWithdraw_note_item_content(object.optString("withdraw_note_item_content"));
                }
                if (!object.isNull("friends_count")) {
                    userInfo.setFriendsCount(object.optInt("friends_count"));
                }
                if (!object.isNull("isOldUser")) {
                    // Falls back to false when isOldUser is neither a boolean nor a boolean
                    // string.
                    userInfo.setOldUser(object.optBoolean("isOldUser", false));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return userInfo;
        }
        return null;
    }
}
