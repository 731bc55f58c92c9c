/*
 * Describes one withdrawal option: its amount, the requirement values, explanation and shortfall
 * texts, and two booleans for selection and availability. UserInfo holds these in a list.
 */
package com.garrilix.yundong.Bean;

public class WithdrawNoteRulesBean {
    /**
     * The amount is a String, so it must be parsed before any amounts are compared.
     */
    public String money;
    /**
     * is_nuser, continue_login and continue_sign are Strings, not booleans or ints. Their meaning
     * depends on the values the source sends.
     */
    public String is_nuser;         //是否通过新用户提现要求
    public String continue_login;
    public String continue_sign;
    public String withdraw_explain;
    public String money_not_enough_tips;
    /**
     * select and enabled default to false, so a new rule starts unselected and disabled until set.
     */
    public boolean select;
    public boolean enabled;

    public String getContinue_login() {
        return continue_login;
    }

    public String getContinue_sign() {
        return continue_sign;
    }

    public String getIs_nuser() {
        return is_nuser;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_not_enough_tips() {
        return money_not_enough_tips;
    }

    public String getWithdraw_explain() {
        return withdraw_explain;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelect() {
        return select;
    }

    public void setContinue_login(String continue_login) {
        this.continue_login = continue_login;
    }

    public void setContinue_sign(String continue_sign) {
        this.continue_sign = continue_sign;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIs_nuser(String is_nuser) {
        this.is_nuser = is_nuser;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney_not_enough_tips(String money_not_enough_tips) {
        this.money_not_enough_tips = money_not_enough_tips;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setWithdraw_explain(String withdraw_explain) {
        this.withdraw_explain = withdraw_explain;
    }
}
