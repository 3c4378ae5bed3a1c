// Stand-in for the hospital API server's account, token, visit-person and card calls (not to be had): user/*, usermapping/userbind, config/module, portal/Suggestion.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.State.Rec;

import static stubs.server.Call.fail;
import static stubs.server.State.all;
import static stubs.server.State.first;

final class AccountRpc {

    private AccountRpc() {
    }

    static final int TOKEN_SECONDS = 7200;

    /** user/oauth2token: grant_type "password" (phone and password in the RSA-encrypted headers userName and mM) or "refresh_token". */
    static JsonObject token(Call c, Map<String, String> form) {
        State st = c.st;
        String grant = form.getOrDefault("grant_type", "");
        String appUId;
        if (grant.equals("refresh_token")) {
            appUId = st.refreshTokens.remove(form.getOrDefault("refresh_token", ""));
            if (appUId == null || st.user(appUId) == null) throw new HospitalServer.RpcError("401", "登录已过期，请重新登录");
        } else {
            String phone = c.header("userName") != null ? c.server.crypto.reveal(c.header("userName")) : form.getOrDefault("username", "");
            String pwd = c.header("mM") != null ? c.server.crypto.reveal(c.header("mM")) : form.getOrDefault("password", "");
            Rec u = st.userByMobile(phone);
            if (u == null || !u.s("Password").equals(pwd)) throw fail("用户名或密码错误");
            if (c.header("deviceId") != null) u.put("LastEquipment", c.server.crypto.reveal(c.header("deviceId")));
            u.put("LoginCount", u.i("LoginCount") + 1);
            u.put("LastTime", State.now());
            appUId = u.s("AppUId");
        }
        String access = c.server.newToken(), refresh = c.server.newToken();
        st.accessTokens.put(access, appUId);
        st.refreshTokens.put(refresh, appUId);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("refresh_token", refresh);
        t.addProperty("token_type", "bearer");
        t.addProperty("expires_in", TOKEN_SECONDS);
        t.addProperty(".issued", State.now());
        return t;
    }

    static Rec userInfo(Rec u) {
        Rec r = new Rec();
        r.putAll(u);
        r.remove("Password");
        r.remove("Name");
        r.remove("RealStatus");
        return r;
    }

    static Rec result(String result, String message) {
        return new Rec().with("result", result).with("message", message);
    }

    static Rec smsResult(String code) {
        return new Rec().with("code", "1").with("msg", "验证码已发送").with("SmsCode", "");
    }

    static void register(HospitalServer s) {
        State st = s.state;

        // user/userappuser and NutritionOrder/UserInfo: {AppId, BusinessId, PhoneNum|PhoneNumber}
        s.on("GetPhoneSmsCode", c -> {
            String phone = c.f(0, "PhoneNum").isEmpty() ? c.f(0, "PhoneNumber") : c.f(0, "PhoneNum");
            String biz = c.f(0, "BusinessId");
            if (!phone.matches("1\\d{10}")) throw fail("手机号码有误");
            Rec u = st.userByMobile(phone);
            if (biz.equals("RegisterAppUserSafe") && u != null) return new Rec().with("code", "0").with("msg", "该手机号已注册").with("SmsCode", "");
            if ((biz.equals("ResetAppUserPasswordSafe") || biz.equals("DeleteAppUserAndRelated")) && u == null)
                return new Rec().with("code", "0").with("msg", "该手机号未注册").with("SmsCode", "");
            st.issueSms(phone);
            return smsResult("1");
        });
        // [{appid, devtype, password, phone, smscode, devId, nickname}]
        s.on("RegisterAppUserSafe", c -> {
            String phone = c.f(0, "phone"), pwd = c.f(0, "password");
            if (st.userByMobile(phone) != null) throw fail("该手机号已注册");
            if (!st.useSms(phone, c.f(0, "smscode"))) throw fail("验证码错误");
            if (pwd.length() < 6) throw fail("密码至少6位");
            Rec u = st.newUser(phone, pwd, c.f(0, "nickname"));
            u.put("LastEquipment", c.f(0, "devId"));
            return new Rec().with("result", true).with("AppUId", u.s("AppUId"));
        });
        // [{appid, newpwd, phone, smscode}]
        s.on("ResetAppUserPasswordSafe", c -> {
            Rec u = st.userByMobile(c.f(0, "phone"));
            if (u == null) throw fail("该手机号未注册");
            if (!st.useSms(u.s("Mobile"), c.f(0, "smscode"))) throw fail("验证码错误");
            u.put("Password", c.f(0, "newpwd"));
            u.put("UpdateTime", State.now());
            st.accessTokens.values().removeIf(u.s("AppUId")::equals);
            st.refreshTokens.values().removeIf(u.s("AppUId")::equals);
            return new Rec().with("result", true);
        });
        // [{appId, AppUId, devType, devId, pushtoken}]
        s.on("EditRegisterAppUserPushToken", c -> {
            Rec u = st.user(c.f(0, "AppUId"));
            if (u == null) u = c.user();
            u.put("PushToken", c.f(0, "pushtoken"));
            u.put("LastEquipment", c.f(0, "devId"));
            return true;
        });
        // user/userlogin [{AppId}]: the account behind the token
        s.on("Login", c -> userInfo(c.user()));
        s.on("Logout", c -> {
            String auth = c.header("Authorization");
            if (auth != null) st.accessTokens.remove(auth.replaceFirst("(?i)^bearer\\s+", "").trim());
            return true;
        });
        // [{AppId, phone, smscode, osType, typeLogin, deviceId}]
        s.on("DeleteAppUserAndRelated", c -> {
            Rec u = st.userByMobile(c.f(0, "phone"));
            if (u == null) throw fail("该手机号未注册");
            if (!st.useSms(u.s("Mobile"), c.f(0, "smscode"))) throw fail("验证码错误");
            st.deleteUser(u);
            return new Rec().with("result", true);
        });
        // [AppId] -> the card holders of the account (every card picker)
        s.on("GetUserAllRelatedInfoSafe", c -> st.userCards(c.user().s("AppUId")));
        s.on("GetUserAllRelatedInfo", c -> st.userCards(c.user().s("AppUId")));

        // ---- account real name and visit persons (user/userpatient, encrypted bodies) -------------------------
        // [{AppId, AppUId, Origin, Name, Mobile, IdCard, ValidationType}]
        s.on("RealNameAuth", c -> {
            Rec u = c.user();
            String name = c.f(0, "Name"), id = c.f(0, "IdCard").toUpperCase();
            if (!IdCards.valid(id)) return result("1", "身份证号码有误");
            if (c.f(0, "ValidationType").equals("0") && !c.f(0, "Mobile").equals(u.s("Mobile"))) return result("1", "手机号与账号不一致");
            Rec taken = first(st.users, x -> x != u && x.s("IDCard").equalsIgnoreCase(id) && x.i("RealStatus") == 1);
            if (taken != null) return result("1", "该身份证已被其他账号实名");
            u.put("Name", name);
            u.put("IDCard", id);
            u.put("RealStatus", 1);
            u.put("Gender", IdCards.gender(id));
            u.put("Birthday", IdCards.birthday(id));
            if (first(st.persons, p -> p.s("AppUId").equals(u.s("AppUId")) && p.s("IDCard").equalsIgnoreCase(id)) == null) {
                st.addPerson(u, name, id, IdCards.gender(id), IdCards.birthday(id), 0).put("RealStatus", 1);
            }
            return result("0", "实名认证成功");
        });
        // The account's real-name state (AppApiHelper.checkVerified; encrypted answer). Name and IDCard go
        // RSA-encrypted to the app's key, as AddVisitPersonFragment reads them with RsaUtil.decrypt.
        HospitalServer.Rpc checkVerified = c -> {
            Rec u = c.user();
            return new Rec().with("AccountName", u.s("UserName")).with("AccountMobile", u.s("Mobile"))
                    .with("Name", u.s("Name").isEmpty() ? "" : s.crypto.forApp(u.s("Name")))
                    .with("IDCard", u.s("IDCard").isEmpty() ? "" : s.crypto.forApp(u.s("IDCard")))
                    .with("RealStatus", u.i("RealStatus")).with("AccountStatus", u.i("Status"));
        };
        s.onSealed("CheckVerified", checkVerified);
        s.onSealed("GetRealNameInfo", checkVerified);
        // [{AppId, AppUId, AccountMobile, AccountIdCard}] -> VisitPersonsInfoBean (encrypted answer)
        s.onSealed("GetPatient", c -> {
            Rec u = c.user();
            List<Rec> list = new ArrayList<>();
            for (Rec p : all(st.persons, p -> p.s("AppUId").equals(u.s("AppUId")))) {
                Rec v = p.copy("Id", "Name", "IDCard", "IDCardType", "Gender", "Birthday", "RealStatus", "Mobile", "Related", "Guardian",
                        "GuardianIdCardNo", "GuardianRealStatus", "Origin", "Email", "Address");
                list.add(v);
            }
            int max = st.config.i("MaxPatients");
            return new Rec().with("MaxNum", max).with("IsCanAddPatient", list.size() < max).with("maxDeleteNum", 1).with("showUnbind", true).with("list", list);
        });
        // [{Id, accountIdCard, accountMobile, appId, appUId, idCard, name}]
        s.on("DeletePatient", c -> {
            Rec u = c.user();
            String id = c.f(0, "Id");
            Rec p = first(st.persons, x -> String.valueOf(x.i("Id")).equals(id) && x.s("AppUId").equals(u.s("AppUId")));
            if (p == null) return false;
            if (p.i("Related") == 0 && p.s("IDCard").equalsIgnoreCase(u.s("IDCard"))) throw fail("本人不能删除");
            st.persons.remove(p);
            st.bindings.removeIf(b -> b.i("PersonId") == p.i("Id"));
            return true;
        });
        // [{AppId, AppUId, AccountMobile, AccountIdCard, Name, IdCard, IdCardType, Gender, Birthday, Mobile, Origin, Address, Email, Guardian, GuardianIdCardNo, Related}]
        s.on("PatientBind", c -> {
            Rec u = c.user();
            String id = c.f(0, "IdCard").toUpperCase();
            if (!IdCards.valid(id)) return result("1", "身份证号码有误");
            if (first(st.persons, p -> p.s("AppUId").equals(u.s("AppUId")) && p.s("IDCard").equalsIgnoreCase(id)) != null) return result("1", "该就诊人已添加");
            if (all(st.persons, p -> p.s("AppUId").equals(u.s("AppUId"))).size() >= st.config.i("MaxPatients")) return result("1", "就诊人数量已达上限");
            String related = c.f(0, "Related");
            Rec p = st.addPerson(u, c.f(0, "Name"), id, IdCards.gender(id), IdCards.birthday(id), related.isEmpty() ? 1 : Integer.parseInt(related));
            p.put("Address", c.f(0, "Address"));
            p.put("Email", c.f(0, "Email"));
            p.put("Mobile", c.f(0, "Mobile"));
            p.put("Guardian", c.f(0, "Guardian"));
            p.put("GuardianIdCardNo", c.f(0, "GuardianIdCardNo"));
            Rec his = st.his(p.s("PatientId"));
            if (his.s("PatientName").equals(p.s("Name"))) p.put("RealStatus", 1);
            return result("0", "添加就诊人成功");
        });
        // [{Id, AppId, AppUId, ...}]: real-name check of one visit person against the HIS record
        s.on("PatientRealNameAuth", c -> {
            Rec u = c.user();
            String id = c.f(0, "Id");
            Rec p = first(st.persons, x -> String.valueOf(x.i("Id")).equals(id) && x.s("AppUId").equals(u.s("AppUId")));
            if (p == null) return result("1", "就诊人不存在");
            Rec his = st.his(p.s("PatientId"));
            if (his == null || !his.s("PatientName").equals(p.s("Name"))) return result("1", "姓名与身份证不符");
            p.put("RealStatus", 1);
            return result("0", "实名认证成功");
        });
        // [{AppId, AppUId}] -> VisitPersonCardInfoBean (encrypted answer)
        s.onSealed("GetPatientAllRelatedInfo", c -> {
            Rec u = c.user();
            List<Rec> list = st.userCards(u.s("AppUId"));
            int max = st.config.i("MaxCards");
            return new Rec().with("MaxNum", max).with("IsCanAddCard", list.size() < max).with("maxDeleteNum", 1).with("showUnbind", true).with("list", list);
        });
        // [{AppId, "": AppUId, CardNum}] -> ElectronicCardQRCodeInfoBeanNew (encrypted answer)
        s.onSealed("GetElectronicCardQRCodeImg", c -> {
            Rec u = c.user();
            String card = c.f(0, "CardNum");
            Rec b = first(st.bindings, x -> x.s("AppUId").equals(u.s("AppUId")) && x.s("CardNum").equals(card));
            if (b == null) return new Rec().with("ResultCode", "1").with("Message", "未找到该就诊卡");
            String text = "EHC:" + b.s("PatientId") + ":" + card;
            return new Rec().with("ResultCode", "0").with("Message", "").with("VirtualCardNum", card).with("QRCode", text)
                    .with("EhealthCardId", b.i("IsApply") == 1 ? "EH" + card : "").with("Img", "").with("PatientId", b.s("PatientId"));
        });
        // [APP_ID, phone, {Brithday, Gender, IDType, IdentificationNumber, Origin, PhoneCode, PhoneNumer}]: electronic health card
        s.on("ApplicationElectronic", c -> {
            Rec u = c.user();
            String phone = c.f(2, "PhoneNumer").isEmpty() ? c.s(1) : c.f(2, "PhoneNumer");
            if (!st.useSms(phone, c.f(2, "PhoneCode"))) throw fail("验证码错误");
            String id = c.f(2, "IdentificationNumber").toUpperCase();
            List<Rec> cards = all(st.bindings, b -> b.s("AppUId").equals(u.s("AppUId")) && (id.isEmpty() || st.person(b.i("PersonId")).s("IDCard").equalsIgnoreCase(id)));
            if (cards.isEmpty()) throw fail("未找到该就诊人的就诊卡");
            for (Rec b : cards) b.put("IsApply", 1);
            return true;
        });

        // ---- cards (usermapping/userbind) --------------------------------------------------------------------
        // [{AppId, PatientId, phone}]
        s.on("GetSmsVerifyCode", c -> {
            String phone = c.f(0, "phone");
            if (!phone.matches("1\\d{10}")) return result("0", "手机号码有误");
            st.issueSms(phone);
            return result("1", "验证码已发送");
        });
        // [APP_ID, null, {Id?, IsMain, name, Gender, phone, mobileCode, idCardNo, Birthday, CardType, cardNo, Relationship, address, email, IDCardType, CardTypeName}, 0]
        s.on("addRelatedUser", c -> {
            Rec u = c.user();
            JsonObject m = c.obj(2).size() > 0 ? c.obj(2) : c.firstObj();
            String phone = c.f(m, "phone"), cardNo = c.f(m, "cardNo"), idCard = c.f(m, "idCardNo").toUpperCase();
            if (cardNo.isEmpty()) return result("0", "请输入就诊卡号");
            if (!st.useSms(phone, c.f(m, "mobileCode"))) return result("0", "验证码错误");
            String pid = c.f(m, "Id");
            Rec person = pid.isEmpty() ? null : first(st.persons, p -> String.valueOf(p.i("Id")).equals(pid) && p.s("AppUId").equals(u.s("AppUId")));
            if (person == null) person = first(st.persons, p -> p.s("AppUId").equals(u.s("AppUId")) && p.s("IDCard").equalsIgnoreCase(idCard));
            if (person == null) {
                if (!IdCards.valid(idCard)) return result("0", "身份证号码有误");
                String rel = c.f(m, "Relationship");
                person = st.addPerson(u, c.f(m, "name"), idCard, IdCards.gender(idCard), IdCards.birthday(idCard), rel.isEmpty() ? 1 : Integer.parseInt(rel));
                person.put("Address", c.f(m, "address"));
                person.put("Email", c.f(m, "email"));
            }
            Rec owner = first(st.hisPatients, h -> first(h.list("Cards"), x -> x.s("CardNum").equals(cardNo)) != null);
            if (owner != null && !owner.s("PatientId").equals(person.s("PatientId"))) return result("0", "就诊卡与就诊人信息不符");
            Rec p = person;
            if (first(st.bindings, b -> b.i("PersonId") == p.i("Id") && b.s("CardNum").equals(cardNo)) != null) return result("0", "该就诊卡已绑定");
            String type = c.f(m, "CardType");
            String typeName = c.f(m, "CardTypeName");
            st.bind(u, person, cardNo, type.isEmpty() ? "0" : type, typeName.isEmpty() ? "自费卡" : typeName, phone);
            return result("1", "绑定成功");
        });
        // [APP_ID, "", relatedId, 0] or [APP_CODE, AppUId, relatedId, "0"]
        s.on("CancelRelation", c -> {
            Rec u = c.user();
            Rec b = st.binding(c.s(2));
            if (b == null || !b.s("AppUId").equals(u.s("AppUId"))) return result("0", "就诊卡不存在");
            st.bindings.remove(b);
            return result("1", "解绑成功");
        });
        // [APP_CODE, AppUId, "0"] -> EntityUserData
        s.on("GetUserBindList", c -> {
            Rec u = c.user();
            List<Rec> cards = st.userCards(u.s("AppUId"));
            return new Rec().with("code", cards.isEmpty() ? 0 : 1).with("message", cards.isEmpty() ? "暂无就诊卡" : "")
                    .with("MaxNum", st.config.s("MaxCards")).with("userData", cards);
        });
        // [APP_CODE, AppUId, relatedId, "0"] -> EntityHealthCardDetailInfo
        s.on("GetEditRelatedUser", c -> {
            Rec u = c.user();
            Rec b = st.binding(c.s(2));
            if (b == null || !b.s("AppUId").equals(u.s("AppUId"))) return new Rec().with("result", "0").with("message", "就诊卡不存在");
            return new Rec().with("result", "1").with("message", "").with("showUnbind", true).with("maxDeleteNum", "1").with("user", st.cardView(b));
        });
        // [APP_CODE, null, {RelatedId, name, phone, email, address, Gender, Birthday, cardNo, cardType, CardTypeName, Relationship, IDCardType, idCardNo}, 0]
        s.on("EditRelatedUser", c -> {
            Rec u = c.user();
            JsonObject m = c.obj(2);
            Rec b = st.binding(c.f(m, "RelatedId"));
            if (b == null || !b.s("AppUId").equals(u.s("AppUId"))) return result("0", "就诊卡不存在");
            Rec p = st.person(b.i("PersonId"));
            if (!c.f(m, "address").isEmpty()) p.put("Address", c.f(m, "address"));
            if (!c.f(m, "email").isEmpty()) p.put("Email", c.f(m, "email"));
            if (!c.f(m, "Relationship").isEmpty()) p.put("Related", Integer.parseInt(c.f(m, "Relationship")));
            if (!c.f(m, "phone").isEmpty()) b.put("Mobile", c.f(m, "phone"));
            return result("1", "修改成功");
        });
        // config/module [{AppId, ModuleName, ConfigGroup, ConfigName}] -> String
        s.on("Get", c -> c.f(0, "ConfigName").equals("绑卡提示") ? st.config.s("BindCardTip") : "");
        // portal/Suggestion ["[]", content] -> String
        s.on("SaveEvaluationList", c -> {
            Rec u = c.userOrNull();
            String content = c.s(1);
            if (content.trim().isEmpty()) throw fail("请输入意见内容");
            st.suggestions.add(new Rec().with("AppUId", u == null ? "" : u.s("AppUId")).with("Types", c.s(0)).with("Content", content).with("Contact", c.s(2)).with("CreateTime", State.now()));
            return "提交成功";
        });
    }

    /** ID card numbers (18 digits, check digit). */
    static final class IdCards {
        static boolean valid(String id) {
            if (id == null || !id.matches("\\d{17}[\\dX]")) return false;
            int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
            return "10X98765432".charAt(sum % 11) == id.charAt(17);
        }

        static int gender(String id) { return id.length() >= 17 && (id.charAt(16) - '0') % 2 == 1 ? 1 : 2; }

        static String birthday(String id) { return id.length() >= 14 ? id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14) : ""; }
    }
}
