// Stand-in for the Rong Cloud IM kit (not served): a member's info within a group; the stand-in has none to give.
package io.rong.imkit.userinfo.model;

public class GroupUserInfo {
}
