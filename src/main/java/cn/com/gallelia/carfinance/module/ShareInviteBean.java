/*
 * Stores the pieces of an invitation share (a code, a redirect link, an icon link, a title and
 * body text) as plain strings behind getters and setters, with no validation. Every field is null
 * until set.
 */
package cn.com.gallelia.carfinance.module;

public class ShareInviteBean {

    /**
     * Stored independently of redirectUrl; nothing here puts the code into the link.
     */
    private String invitationCode;
    private String redirectUrl;
    private String iconUrl;
    private String shareTitle;
    private String shareContent;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
