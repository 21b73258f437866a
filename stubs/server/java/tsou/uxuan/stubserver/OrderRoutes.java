/* Stand-in backend: ordering and paying. Carts, the directed order's confirm page (cart, technicians,
 * coupons, gold, default address), placing the order, the pay init and pay (balance, consumption
 * fund; Alipay and WeChat answer unpaid), the order detail and its actions (cancel, urge, confirm,
 * refund, order again), evaluations. The merchant's side (accept, ship, deliver, refund answers) is
 * Merchant, reached through BackendServer.merchant(). */
package tsou.uxuan.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.cast;
import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.money;
import static tsou.uxuan.stubserver.Store.num;
import static tsou.uxuan.stubserver.Store.str;

/**
 * Registers route handlers on the BackendServer that read and change shared tables in s.store
 * (carts, orders, coupons, users, fund accounts, bills, evaluations), so each handler's effects
 * show up in the others' answers. An order follows numbered states: placing it yields
 * MineRoutes.PAY_WAIT, paid moves it to 21, Merchant.accept moves it to 30 or, for delivery, to
 * 31, and ship then moves it to 32. orderConfirmClose moves it to MineRoutes.EVALUATE_WAIT, and
 * orderEvaluateSubmit finally to 70. Cancel and refund branches leave those states for 20, 22 or
 * 51 to 57, handing back money through refund and coupons and gold through giveBack. Only the
 * Merchant methods lock s.store themselves, and they throw plain Java exceptions rather than
 * BackendServer.Fail.
 */
public class OrderRoutes {
    static final String[] SERV_TYPES = {"到店", "到家", "配送"};
    // 金币：按 integral_exchange（默认 100）个抵 1 元，最多抵订单金额的 10%（WalletRoutes 的
    // selectUserAvailableIntegral 把这个比例答作 arriveAtCash）
    static final int GOLD_CASH_PERCENT = 10;
    // 待支付订单 30 分钟后关闭
    static final long PAY_MINUTES = 30;

    static void register(final BackendServer s) {
        // 购物车：isAll 1 为勾选/取消规格（数量 1 或移除），0 为数量加减一
        s.route("app/shoppingCart/shoppingCartController/updateShoppingCart", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> serv = s.store.find("services", "serverId", c.str("serverId"));
            if (serv == null) throw new BackendServer.Fail("服务不存在");
            boolean add = "1".equals(c.str("changeType")), all = "1".equals(c.str("isAll"));
            for (String standId : c.str("id").split(",")) {
                if (standId.trim().isEmpty()) continue;
                if (spec(serv, standId.trim()) == null) throw new BackendServer.Fail("规格不存在");
                Map<String, Object> row = cartRow(s, u, standId.trim());
                if (row == null && add) {
                    s.store.table("carts").add(map("id", Long.valueOf(s.store.newId()), "userId", u.get("userId"), "shopId", serv.get("shopId"),
                            "serverId", serv.get("serverId"), "specId", standId.trim(), "amount", 1, "displayPicture", c.str("displayPicture")));
                } else if (row != null) {
                    long amount = all ? (add ? 1 : 0) : (long) num(row.get("amount")) + (add ? 1 : -1);
                    if (amount <= 0) s.store.table("carts").remove(row);
                    else row.put("amount", amount);
                }
            }
            return map();
        });
        s.route("app/shoppingCart/shoppingCartController/cleanTbShoppingCart", c -> {
            Map<String, Object> u = c.user();
            s.store.table("carts").removeIf(r -> str(r.get("userId")).equals(str(u.get("userId"))) && str(r.get("serverId")).equals(c.str("serverId")));
            return map();
        });

        // 下单确认页
        s.route("app/order/orderUserController/intiOrderPay", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> serv = s.store.find("services", "serverId", c.str("servId"));
            Map<String, Object> shop = s.store.find("shops", "shopId", c.str("shopId"));
            if (serv == null || shop == null) throw new BackendServer.Fail("服务不存在");
            List<Object> cart = new ArrayList<>();
            List<Map<String, Object>> rows = cartRows(s, u, serv);
            if (rows.isEmpty()) {
                // 没有勾选规格时放入第一个规格
                Map<String, Object> first = BrowseRoutes.specs(serv).get(0);
                s.store.table("carts").add(map("id", Long.valueOf(s.store.newId()), "userId", u.get("userId"), "shopId", serv.get("shopId"),
                        "serverId", serv.get("serverId"), "specId", str(first.get("specId")), "amount", 1, "displayPicture", serv.get("serverLogo")));
                rows = cartRows(s, u, serv);
            }
            for (Map<String, Object> r : rows) {
                Map<String, Object> spec = spec(serv, str(r.get("specId")));
                cart.add(map("id", r.get("id"), "amount", r.get("amount"), "price", money(num(spec.get("price"))), "serverPriceId", r.get("specId"),
                        "serverId", serv.get("serverId"), "serverName", serv.get("servName"), "standName", spec.get("specName"),
                        "displayPicture", Store.abs(s, serv.get("serverLogo"))));
            }
            List<Object> types = new ArrayList<>();
            for (Object t : (List<?>) serv.get("servType")) types.add(map("servType", (long) num(t), "servTypeStr", SERV_TYPES[(int) num(t)]));
            List<Map<String, Object>> artificers = s.store.where("artificers", "shopId", shop.get("shopId"));
            Map<String, Object> data = map("servTypeList", types, "shoppingCartInfo", cart, "artificerNumber", artificers.size(),
                    "shopInfo", map("shopAddress", shop.get("address"), "shopType", shop.get("shopType"), "shopName", shop.get("shopName"),
                            "shopId", shop.get("shopId"), "isBrand", shop.containsKey("brandId") ? 1 : 0, "headUrl", Store.abs(s, shop.get("shopUrl")),
                            "distance", String.valueOf((long) Store.distance(c.dbl("lat", num(shop.get("lat"))), c.dbl("lng", num(shop.get("lng"))),
                                    num(shop.get("lat")), num(shop.get("lng"))))),
                    "integralStatus", !"1".equals(s.store.config("integral_activity_open", "0")) ? 10 : num(u.get("integral")) > 0 ? 30 : 20);
            if (!artificers.isEmpty()) data.put("artificerInfo", artificer(s, artificers.get(0)));
            Map<String, Object> address = defaultAddress(s, u);
            data.put("defaultAddress", address == null ? map() : address);
            return data;
        });
        s.route("app/order/orderUserController/findOrderArtificerListByShop", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : s.store.where("artificers", "shopId", c.str("shopId"))) list.add(artificer(s, a));
            return map("orderArtificerDetailList", list);
        });

        // 优惠：默认商家券、各类优惠是否可用、可用券列表（couponType 30 商家券，40 平台红包）
        s.route("app/doubleHundred/coupon/getDefaultShopMunisCoupon", c -> {
            Map<String, Object> best = null;
            for (Map<String, Object> r : usableCoupons(s, c.user(), c.str("shopId"), c.dbl("orderMoney", 0), 30)) {
                if (best == null || couponMoney(s, r) > couponMoney(s, best)) best = r;
            }
            return best == null ? map() : map("id", str(best.get("id")), "couponMoney", money(couponMoney(s, best)));
        });
        s.route("app/doubleHundred/coupon/getMunisUseCoupon", c -> {
            Map<String, Object> u = c.user();
            double orderMoney = c.dbl("orderMoney", 0);
            return map("shopCouponMinus", usableCoupons(s, u, c.str("shopId"), orderMoney, 30).isEmpty() ? 20 : 10,
                    "platformCouponMinus", usableCoupons(s, u, c.str("shopId"), orderMoney, 40).isEmpty() ? 20 : 10,
                    "integralMinus", num(u.get("integral")) > 0 ? 10 : 20);
        });
        s.route("app/doubleHundred/coupon/listUserMunisCoupon", c -> {
            Map<String, Object> u = c.user();
            int type = (int) c.num("couponType", 30);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : usableCoupons(s, u, c.str("shopId"), c.dbl("orderMoney", 0), type)) {
                Map<String, Object> cp = s.store.find("coupons", "couponId", r.get("couponId"));
                list.add(map("id", str(r.get("id")), "couponName", cp.get("couponName"), "couponMoney", money(num(cp.get("couponMoney"))),
                        "limitMoney", money(num(cp.get("limitMoney"))), "couponRuleMark", str(cp.get("rule")), "couponStatus", 0,
                        "couponType", type, "couponStartTime", str((long) num(cp.get("startTime"))), "couponEndTime", str((long) num(cp.get("endTime"))),
                        "sysTime", str(System.currentTimeMillis())));
            }
            List<Object> page = c.page(list);
            return map("dataList", page, "totalPage", c.totalPage(list));
        });
        // 我的优惠券：平台红包和商家券的数量、可用列表和历史（30 已使用，40 已失效）
        s.route("app/doubleHundred/coupon/selectUserReceivedCouponNumber", c -> {
            Map<String, Object> u = c.user();
            return map("platformNumber", received(s, u, true, true).size(), "shopNumber", received(s, u, false, true).size());
        });
        s.route("app/doubleHundred/coupon/listUserReceivedPlatformCoupon", c -> couponPage(s, c, received(s, c.user(), true, true)));
        s.route("app/doubleHundred/coupon/listUserReceivedShopCoupon", c -> couponPage(s, c, received(s, c.user(), false, true)));
        s.route("app/doubleHundred/coupon/listUserReceivedNoAvailablePlatformCoupon", c -> couponPage(s, c, received(s, c.user(), true, false)));
        s.route("app/doubleHundred/coupon/listUserReceivedNoAvailableShopCoupon", c -> couponPage(s, c, received(s, c.user(), false, false)));

        // 提交定向订单：价格、优惠和金币都由服务端按种子数据重算
        s.route("app/order/orderUserController/aplanDirectionalOrder2.0", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> shop = s.store.find("shops", "shopId", c.str("shopId"));
            if (shop == null) throw new BackendServer.Fail("店铺不存在");
            int servType = (int) c.num("servType", -1);
            Map<String, Object> address = null;
            if (servType == 1 || servType == 2) {
                address = s.store.find("addresses", "id", c.str("addressId"));
                if (address == null || !str(address.get("userId")).equals(str(u.get("userId")))) throw new BackendServer.Fail("联系人信息不能为空");
            }
            Map<String, Object> artificer = s.store.find("artificers", "artificerId", c.str("artificerId"));
            if (artificer == null || !str(artificer.get("shopId")).equals(str(shop.get("shopId")))) throw new BackendServer.Fail("请选择服务师");
            boolean quick = !"0".equals(c.str("isPossible"));
            if (!quick && c.num("servTime", 0) <= 0) throw new BackendServer.Fail("服务时间不能为空");
            List<Object> items = new ArrayList<>();
            double total = 0;
            Map<String, Object> firstServ = null;
            for (Object o : (List<?>) Json.parse(c.str("standListStr").isEmpty() ? "[]" : c.str("standListStr"))) {
                Map<String, Object> it = cast(o);
                Map<String, Object> serv = s.store.find("services", "serverId", it.get("serverId"));
                Map<String, Object> spec = serv == null ? null : spec(serv, str(it.get("standId")));
                long n = (long) num(it.get("servNumber"));
                if (spec == null || n <= 0 || !str(serv.get("shopId")).equals(str(shop.get("shopId")))) throw new BackendServer.Fail("服务规格有误");
                if (firstServ == null) firstServ = serv;
                total += n * num(spec.get("price"));
                items.add(map("serverId", serv.get("serverId"), "standId", str(spec.get("specId")), "servName", serv.get("servName"),
                        "standName", spec.get("specName"), "price", num(spec.get("price")), "amount", n, "servType", servType));
            }
            if (items.isEmpty()) throw new BackendServer.Fail("请选择服务");
            double minusShop = 0, minusPlatform = 0;
            List<Map<String, Object>> used = new ArrayList<>();
            for (String id : c.str("couponIds").split(",")) {
                if (id.trim().isEmpty()) continue;
                Map<String, Object> r = s.store.find("userCoupons", "id", id.trim());
                Map<String, Object> cp = r == null ? null : s.store.find("coupons", "couponId", r.get("couponId"));
                if (cp == null || !str(r.get("userId")).equals(str(u.get("userId"))) || num(r.get("status")) != 0 || !HomeRoutes.valid(cp)
                        || num(cp.get("limitMoney")) > total) throw new BackendServer.Fail("优惠券不可用");
                if (num(cp.get("shopId")) == 0) minusPlatform += num(cp.get("couponMoney"));
                else if (str(cp.get("shopId")).equals(str(shop.get("shopId")))) minusShop += num(cp.get("couponMoney"));
                else throw new BackendServer.Fail("优惠券不可用");
                used.add(r);
            }
            long gold = c.num("integeralNumber", 0);
            double exchange = Math.max(1, num(s.store.config("integral_exchange", "100")));
            if (gold < 0 || gold > num(u.get("integral")) || gold > (long) (total * GOLD_CASH_PERCENT / 100 * exchange)) throw new BackendServer.Fail("金币数量有误");
            double minusGold = Math.floor(gold * 100.0 / exchange) / 100;
            double finalMoney = Math.max(0.01, Math.round((total - minusShop - minusPlatform - minusGold) * 100) / 100.0);
            for (Map<String, Object> r : used) r.put("status", 1);
            u.put("integral", (long) num(u.get("integral")) - gold);
            if (gold > 0) goldRecord(s, u, 1, gold, "下单抵扣");
            String number = "YX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + s.store.newId();
            Map<String, Object> o = map("orderNumber", number, "orderId", s.store.newId(), "userId", u.get("userId"), "shopId", shop.get("shopId"),
                    "servId", firstServ.get("serverId"), "orderTitle", firstServ.get("servName"), "orderPic", firstServ.get("serverLogo"),
                    "amount", items.size() == 1 ? cast(items.get(0)).get("amount") : items.size(), "totalMoney", total,
                    "finalMoney", finalMoney, "minusShop", minusShop, "minusPlatform", minusPlatform, "minusIntegral", minusGold, "integral", gold,
                    "couponIds", c.str("couponIds"), "orderStatus", MineRoutes.PAY_WAIT, "payStatus", 0, "servType", servType,
                    "isQuickServer", quick ? 1 : 0, "servTime", quick ? 0L : c.num("servTime", 0),
                    "bespeakTime", quick ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.num("servTime", 0))),
                    "orderTime", Store.now(), "orderTimeUnix", System.currentTimeMillis(), "payEndTime", System.currentTimeMillis() + PAY_MINUTES * 60000,
                    "isCanReminder", 0, "orderType", 10, "items", items, "artificerId", artificer.get("artificerId"),
                    "remark", c.str("remark"), "linkPhone", c.str("linkPhone"), "isTip", 1);
            if (address != null) o.put("address", address.get("address"));
            if (address != null) o.put("linkman", address.get("linkman"));
            if (address != null) o.put("linkPhone", address.get("cellphone"));
            s.store.table("orders").add(o);
            // 下单后清掉这些规格的购物车
            s.store.table("carts").removeIf(r -> str(r.get("userId")).equals(str(u.get("userId"))) && str(r.get("shopId")).equals(str(shop.get("shopId"))));
            return map("orderNumber", number);
        });

        // 支付
        s.route("app/order/orderUserController/orderToPayInit", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> o = userOrder(s, u, c.str("orderNumber"));
            if (num(o.get("orderStatus")) != MineRoutes.PAY_WAIT) throw new BackendServer.Fail("订单状态已改变");
            Map<String, Object> shop = s.store.find("shops", "shopId", o.get("shopId"));
            Map<String, Object> serv = s.store.find("services", "serverId", o.get("servId"));
            Map<String, Object> trade = serv == null ? null : s.store.find("trades", "tradeId", serv.get("tradeId"));
            double fund = fund(s, u);
            return map("isSetPayPassword", str(u.get("payPassword")).isEmpty() ? 0 : 1, "usableMoney", money(num(u.get("usable"))),
                    "servName", o.get("orderTitle"), "orderNumber", o.get("orderNumber"), "orderId", str(o.get("orderId")),
                    "orderTotalMoney", money(num(o.get("totalMoney"))), "orderFinalMoney", money(num(o.get("finalMoney"))),
                    "consumerMoney", money(Math.min(fund, num(o.get("finalMoney")))), "consumerUsableMoney", money(fund),
                    "isHasConsumerAccount", s.store.find("cmoneyAccounts", "userId", u.get("userId")) == null ? 0 : 1,
                    "fundStatus", WalletRoutes.frozen(s, u) != null ? 2 : 1,
                    "orderType", o.get("orderType"), "remainTime", Math.max(0, (long) num(o.get("payEndTime")) - System.currentTimeMillis()),
                    "servType", o.get("servType"), "shopType", shop == null ? 0 : shop.get("shopType"), "isQuickServer", o.get("isQuickServer"),
                    "bespeakTime", (long) num(o.get("servTime")), "orderTimeUnix", (long) num(o.get("orderTimeUnix")),
                    "tradeName", trade == null ? "" : str(trade.get("tradeName")), "demandId", str(o.get("demandId")));
        });
        s.route("app/order/orderUserController/orderPay", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> o = userOrder(s, u, c.str("orderNumber"));
            if (num(o.get("orderStatus")) != MineRoutes.PAY_WAIT) throw new BackendServer.Fail("订单状态已改变");
            int payWay = (int) c.num("payWay", 0);
            double finalMoney = num(o.get("finalMoney")), wallet = c.dbl("walletMoney", 0), fund = c.dbl("consumerMoney", 0), other = c.dbl("payMoney", 0);
            if (wallet < 0 || fund < 0 || other < 0 || Math.abs(wallet + fund + other - finalMoney) > 0.001) throw new BackendServer.Fail("支付金额有误");
            if (wallet > num(u.get("usable")) + 0.001) throw new BackendServer.Fail("账户余额不足");
            if (fund > fund(s, u) + 0.001) throw new BackendServer.Fail("消费基金不足");
            if (wallet > 0 && WalletRoutes.frozen(s, u) != null) throw new BackendServer.Fail("账户已冻结");
            o.put("payWay", payWay);
            o.put("walletMoney", wallet);
            o.put("consumerMoney", fund);
            if (other > 0.001) {
                // 支付宝、微信：等第三方回调，回调不会来（只有测试自己可以调用 paid）
                if (payWay != 10 && payWay != 20) throw new BackendServer.Fail("请选择支付方式");
                o.put("payMoney", other);
            } else {
                paid(s, o);
            }
            return map("payStatus", 1, "orderNumber", o.get("orderNumber"), "orderId", str(o.get("orderId")), "payWay", payWay,
                    "finalMoney", money(finalMoney), "walletMoney", money(wallet));
        });
        // 第三方支付的下单：支付宝的待签名串、微信的预支付单；都不会真正付款
        s.route("pay/alipay/appPaySubmit", c -> "alipay_sdk=stub&out_trade_no=" + c.str("orderNum") + "&total_amount=" + c.str("price"));
        s.route("pay/weixin/appPaySubmit", c -> map("appid", "", "partnerid", "", "prepayid", "wx" + s.store.newId(), "packageValue", "Sign=WXPay",
                "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "key", ""));
        s.route("app/qt/qtOrder/checkIsPay", c -> {
            Map<String, Object> o = s.store.find("orders", "orderId", c.str("orderId"));
            if (o == null || !str(o.get("userId")).equals(str(c.user().get("userId")))) throw new BackendServer.Fail("订单不存在");
            return num(o.get("payStatus")) == 1;
        });

        // 订单详情
        s.route("app/order/v3.6.0/getUserOrderByNumber", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> o = userOrder(s, u, c.str("orderNumber"));
            MineRoutes.userOrders(s, u);
            return detail(s, u, o);
        });
        s.route("app/order/v3.8.0/closeTip", c -> {
            userOrder(s, c.user(), c.str("orderNumber")).put("isTip", 0);
            return map();
        });
        s.route("app/order/v3.6.0/updateUserOrderCancle", c -> {
            Map<String, Object> o = userOrder(s, c.user(), c.str("orderNumber"));
            int st = (int) num(o.get("orderStatus"));
            if (st == MineRoutes.PAY_WAIT) {
                o.put("orderStatus", 22);
                giveBack(s, o);
            } else if (st == 21) {
                // 商家未接单，取消后原路退回
                o.put("orderStatus", 20);
                refund(s, o);
                giveBack(s, o);
            } else {
                throw new BackendServer.Fail("订单当前状态不能取消");
            }
            return map();
        });
        s.route("app/order/v3.8.0/addreminderOrder", c -> {
            Map<String, Object> o = userOrder(s, c.user(), c.str("orderNumber"));
            if (num(o.get("orderStatus")) != 21 || num(o.get("isCanReminder")) != 1) throw new BackendServer.Fail("当前订单不能催单");
            // 2：已催单
            o.put("isCanReminder", 2);
            s.log("merchant " + o.get("shopId") + " reminded of " + o.get("orderNumber"));
            return map();
        });
        s.route("app/order/orderUserController/orderConfirmClose", c -> {
            Map<String, Object> o = userOrder(s, c.user(), c.str("orderNumber"));
            int st = (int) num(o.get("orderStatus"));
            if (st != 30 && st != 32) throw new BackendServer.Fail("订单当前状态不能确认");
            o.put("orderStatus", MineRoutes.EVALUATE_WAIT);
            Map<String, Object> shop = s.store.find("shops", "shopId", o.get("shopId"));
            if (shop != null) shop.put("income", num(shop.get("income")) + num(o.get("finalMoney")));
            return map();
        });
        s.route("app/order/refund/orderRefundApply", c -> {
            Map<String, Object> o = userOrder(s, c.user(), c.str("orderNumber"));
            int st = (int) num(o.get("orderStatus"));
            if (st != 30 && st != 31 && st != 32) throw new BackendServer.Fail("订单当前状态不能申请退款");
            o.put("statusBeforeRefund", st);
            o.put("orderStatus", 55);
            o.put("remainShopTime", System.currentTimeMillis() + 24 * 3600000L);
            return map();
        });
        s.route("app/order/refund/orderRefundeCancel", c -> {
            Map<String, Object> o = userOrder(s, c.user(), c.str("orderNumber"));
            int st = (int) num(o.get("orderStatus"));
            if (st != 55 && st != 51) throw new BackendServer.Fail("订单当前状态不能撤销退款");
            o.put("orderStatus", o.get("statusBeforeRefund"));
            return map();
        });
        s.route("app/order/refund/applyHelp", c -> {
            Map<String, Object> o = userOrder(s, c.user(), c.str("orderNumber"));
            if (num(o.get("orderStatus")) != 53 || num(o.get("helpEndTime")) < System.currentTimeMillis()) throw new BackendServer.Fail("已超过申请平台介入的时间");
            o.put("orderStatus", 51);
            o.put("isApplyPlatRefund", 1);
            return map();
        });
        s.route("app/order/v3.7.0/getOrderAgainInfo", c -> {
            Map<String, Object> o = userOrder(s, c.user(), c.str("orderNumber"));
            Map<String, Object> serv = s.store.find("services", "serverId", o.get("servId"));
            List<Object> stands = new ArrayList<>();
            for (Object it : items(o)) stands.add(str(cast(it).get("standId")));
            Map<String, Object> data = tradeOf(s, serv);
            data.putAll(map("orderType", o.get("orderType"), "servId", str(o.get("servId")), "standId", stands));
            return data;
        });
        s.route("app/order/v3.6.0/getOrderTradeInfo", c -> tradeOf(s, s.store.find("services", "serverId", userOrder(s, c.user(), c.str("orderNumber")).get("servId"))));

        // 配送：商家发货前骑手接单中（1），发货后显示骑手和位置（3）
        s.route("app/order/orderUserController/selectExpressDadaOrderInfo", c -> {
            Map<String, Object> o = userOrder(s, c.user(), c.str("orderNumber"));
            if (num(o.get("servType")) != 2) throw new BackendServer.Fail("该订单没有配送信息");
            Map<String, Object> rider = o.get("rider") instanceof Map ? cast(o.get("rider")) : null;
            if (rider == null) return map("addressInfo", map("orderStatus", 1, "orderStatusStr", "待接单"));
            return map("addressInfo", map("orderStatus", 3, "orderStatusStr", "配送中", "carrierDriverName", rider.get("name"),
                    "carrierDriverPhone", rider.get("phone"), "transporterLat", rider.get("lat"), "transporterLng", rider.get("lng")));
        });

        // 发票：已完成且未开票的订单、开票记录、申请开票（10 个人，20 公司）
        s.route("app/order/v3.7.0/listPageBillOrder", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : MineRoutes.userOrders(s, c.user())) {
                if (MineRoutes.inClass((int) num(o.get("orderStatus")), 30) && !o.containsKey("billId")) rows.add(o);
            }
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) {
                Map<String, Object> r = cast(o);
                list.add(map("billOrderId", str(r.get("orderId")), "orderTitle", r.get("orderTitle"), "orderTime", timeMillis(r),
                        "totalMoney", money(num(r.get("finalMoney")))));
            }
            return map("dataList", list, "totalPage", c.totalPage(rows));
        });
        s.route("app/order/v3.7.0/listPageBillRecord", c -> {
            List<Map<String, Object>> rows = s.store.where("bills", "userId", c.user().get("userId"));
            rows.sort((a, b) -> str(b.get("createTime")).compareTo(str(a.get("createTime"))));
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) {
                Map<String, Object> b = cast(o);
                list.add(map("orderTitle", b.get("orderTitle"), "totalMoney", money(num(b.get("billMoney"))), "createTime", b.get("createTime"),
                        "billStatus", b.get("billStatus"), "billStatusStr", num(b.get("billStatus")) == 30 ? "开票失败" : "开票中", "reseaon", str(b.get("reseaon"))));
            }
            return map("dataList", list, "totalPage", c.totalPage(rows));
        });
        s.route("app/order/v3.7.0/saveBillInfo", c -> {
            Map<String, Object> u = c.user();
            if (c.str("billHeadName").trim().isEmpty()) throw new BackendServer.Fail("请填写发票抬头");
            if ("20".equals(c.str("billHeadType")) && c.str("billNumber").trim().isEmpty()) throw new BackendServer.Fail("请填写税号");
            List<Map<String, Object>> orders = new ArrayList<>();
            double total = 0;
            for (String id : c.str("billOrderId").split(",")) {
                Map<String, Object> o = id.trim().isEmpty() ? null : s.store.find("orders", "orderId", id.trim());
                if (o == null || !str(o.get("userId")).equals(str(u.get("userId"))) || o.containsKey("billId")
                        || !MineRoutes.inClass((int) num(o.get("orderStatus")), 30)) throw new BackendServer.Fail("订单不能开票");
                orders.add(o);
                total += num(o.get("finalMoney"));
            }
            if (orders.isEmpty()) throw new BackendServer.Fail("请选择开票订单");
            if (Math.abs(total - c.dbl("billMoney", -1)) > 0.001) throw new BackendServer.Fail("开票金额有误");
            String billId = s.store.newId();
            for (Map<String, Object> o : orders) o.put("billId", billId);
            s.store.table("bills").add(map("billId", billId, "userId", u.get("userId"), "billHeadType", c.str("billHeadType"),
                    "billHeadName", c.str("billHeadName"), "billNumber", c.str("billNumber"), "billMoney", total,
                    "orderTitle", orders.get(0).get("orderTitle") + (orders.size() > 1 ? "等" + orders.size() + "个订单" : ""),
                    "sendName", c.str("sendName"), "sendPhone", c.str("sendPhone"), "sendAddress", c.str("sendAddresss"),
                    "billRemark", c.str("billRemark"), "billStatus", 10, "createTime", Store.now()));
            return map();
        });

        // 评价
        s.route("app/integral/userIntegral/selectShopByActivityRights", c -> {
            userOrder(s, c.user(), c.str("orderNumber"));
            if (!"1".equals(s.store.config("integral_activity_open", "0"))) return map();
            return map("activityId", "604", "starRatingNumber", 5, "slideShowNumber", 5, "typingNumber", 10);
        });
        s.route("app/qt/qtOrder/orderEvaluateSubmit", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> o = userOrder(s, u, c.str("orderNumber"));
            if (num(o.get("orderStatus")) != MineRoutes.EVALUATE_WAIT) throw new BackendServer.Fail("订单当前状态不能评价");
            int score = (int) c.num("score", 0);
            if (score < 1 || score > 5) throw new BackendServer.Fail("请为服务打分");
            String images = c.str("fileUrls");
            // 与种子里的评价同表同字段：店铺和服务的评论里显示
            boolean anonymous = "1".equals(c.str("isAnonymous"));
            List<Object> imageList = new ArrayList<>();
            for (String img : images.split(",")) if (!img.trim().isEmpty()) imageList.add(img.trim());
            s.store.table("evaluations").add(map("evaluateId", Long.valueOf(s.store.newId()), "orderNumber", o.get("orderNumber"), "userId", u.get("userId"),
                    "shopId", o.get("shopId"), "serverId", o.get("servId"), "score", score, "content", c.str("content"),
                    "isAnonymous", anonymous ? 1 : 0, "username", anonymous ? "匿名用户" : u.get("nickName"), "headUrl", anonymous ? "" : str(u.get("headImg")),
                    "images", imageList, "createTime", Store.now()));
            o.put("orderStatus", 70);
            o.remove("evaluateButtonText");
            if ("1".equals(c.str("isCollect")) && s.store.where("collections", "userId", u.get("userId")).stream()
                    .noneMatch(r -> num(r.get("collectType")) == 1 && str(r.get("targetId")).equals(str(o.get("shopId"))))) {
                s.store.table("collections").add(map("id", Long.valueOf(s.store.newId()), "userId", u.get("userId"), "collectType", 1, "targetId", o.get("shopId")));
            }
            // 参加活动时按打分、文字（15 字起）、图片给金币
            if ("604".equals(c.str("activityId")) && "1".equals(s.store.config("integral_activity_open", "0"))) {
                long gold = 5 + (c.str("content").trim().length() >= 15 ? 10 : 0) + (images.isEmpty() ? 0 : 5);
                u.put("integral", (long) num(u.get("integral")) + gold);
            }
            return map();
        });
    }

    /** The merchant's side of orders: what the shop does in its own app. */
    public static class Merchant {
        private final BackendServer s;

        Merchant(BackendServer s) {
            this.s = s;
        }

        private Map<String, Object> order(String orderNumber, int... from) {
            synchronized (s.store) {
                Map<String, Object> o = s.store.find("orders", "orderNumber", orderNumber);
                if (o == null) throw new IllegalArgumentException("no order " + orderNumber);
                for (int st : from) if (num(o.get("orderStatus")) == st) return o;
                throw new IllegalStateException("order " + orderNumber + " is in state " + o.get("orderStatus"));
            }
        }

        private void set(Map<String, Object> o, String key, Object value) {
            synchronized (s.store) {
                o.put(key, value);
            }
            s.log("merchant: " + o.get("orderNumber") + " " + key + "=" + value);
        }

        /** Accepts a paid order: 21 → 30 (waiting for service), or 31 (to ship) for delivery. */
        public void accept(String orderNumber) {
            Map<String, Object> o = order(orderNumber, 21);
            set(o, "isCanReminder", 0);
            set(o, "orderStatus", num(o.get("servType")) == 2 ? 31 : 30);
        }

        /** Ships a delivery order: 31 → 32 with a rider. */
        public void ship(String orderNumber) {
            Map<String, Object> o = order(orderNumber, 31);
            Map<String, Object> shop = s.store.find("shops", "shopId", o.get("shopId"));
            set(o, "rider", map("name", "骑手小李", "phone", "13700000001", "lat", num(shop.get("lat")), "lng", num(shop.get("lng"))));
            set(o, "orderStatus", 32);
        }

        /** Answers a refund application (55): agreed → 54 and the money back; refused → 53. */
        public void answerRefund(String orderNumber, boolean agree) {
            Map<String, Object> o = order(orderNumber, 55);
            if (agree) {
                synchronized (s.store) {
                    refund(s, o);
                }
                set(o, "refundeAgree", 1);
                set(o, "orderStatus", 54);
            } else {
                set(o, "refundedRemark", "服务已开始，不能退款");
                set(o, "helpEndTime", System.currentTimeMillis() + 24 * 3600000L);
                set(o, "orderStatus", 53);
            }
        }

        /** A technician quotes a price for the user's demand (booking) of this number. */
        public void quote(String demandNumber, String artificerId, double price) {
            synchronized (s.store) {
                DemandRoutes.quote(s, demandNumber, artificerId, price);
            }
            s.log("merchant: " + artificerId + " quotes " + price + " for " + demandNumber);
        }

        /** The platform decides a refund the user asked it to look at (51): 57 refunded or 56. */
        public void platformRefund(String orderNumber, boolean agree) {
            Map<String, Object> o = order(orderNumber, 51);
            if (agree) {
                synchronized (s.store) {
                    refund(s, o);
                }
            }
            set(o, "orderStatus", agree ? 57 : 56);
        }
    }

    /** Marks a waiting order paid: the balance and fund go down, the shop has to accept it. */
    static void paid(BackendServer s, Map<String, Object> o) {
        Map<String, Object> u = s.store.find("users", "userId", o.get("userId"));
        double wallet = num(o.get("walletMoney")), fund = num(o.get("consumerMoney"));
        u.put("usable", Math.round((num(u.get("usable")) - wallet) * 100) / 100.0);
        if (fund > 0) moveFund(s, u, o, -fund, "下单抵扣");
        if (wallet > 0) record(s, u, o, 0, "订单支付", wallet);
        o.put("payStatus", 1);
        o.put("payTime", Store.now());
        o.put("orderStatus", 21);
        o.put("isCanReminder", 1);
        o.remove("payEndTime");
    }

    /** Pays back what was paid: the wallet part to the balance, the fund part to the fund, the rest (third party) to the balance. */
    static void refund(BackendServer s, Map<String, Object> o) {
        if (num(o.get("payStatus")) != 1) return;
        Map<String, Object> u = s.store.find("users", "userId", o.get("userId"));
        double back = num(o.get("walletMoney")) + num(o.get("payMoney"));
        u.put("usable", Math.round((num(u.get("usable")) + back) * 100) / 100.0);
        if (num(o.get("consumerMoney")) > 0) moveFund(s, u, o, num(o.get("consumerMoney")), "订单退款");
        if (back > 0) record(s, u, o, 1, "订单退款", back);
        o.put("payStatus", 2);
    }

    /** The user's consumption fund (the wallet's account; none is 0). */
    static double fund(BackendServer s, Map<String, Object> u) {
        Map<String, Object> cmoney = s.store.find("cmoneyAccounts", "userId", u.get("userId"));
        return cmoney == null ? 0 : num(cmoney.get("usableMoney"));
    }

    /** Moves the consumption fund by this much for an order, with its record (changeType 0 out, 1 in). */
    static void moveFund(BackendServer s, Map<String, Object> u, Map<String, Object> o, double change, String title) {
        Map<String, Object> cmoney = s.store.find("cmoneyAccounts", "userId", u.get("userId"));
        cmoney.put("usableMoney", Math.round((num(cmoney.get("usableMoney")) + change) * 100) / 100.0);
        s.store.table("cmoneyRecords").add(map("id", Long.valueOf(s.store.newId()), "userId", u.get("userId"), "changeType", change < 0 ? 0 : 1,
                "changeTitle", title, "changeDesc", "订单" + o.get("orderNumber"), "changeMoney", Math.abs(change), "createTime", Store.now()));
    }

    /** A gold record, as the wallet's gold records keep them (changeType 0 got, 1 spent). */
    static void goldRecord(BackendServer s, Map<String, Object> u, int type, long gold, String remark) {
        s.store.table("integralRecords").add(map("id", Long.valueOf(s.store.newId()), "userId", u.get("userId"), "changeType", type,
                "actualIntegral", gold, "remark", remark, "createTime", System.currentTimeMillis()));
    }

    /** A balance record for an order (changeType 1 income, 0 expenditure). */
    static void record(BackendServer s, Map<String, Object> u, Map<String, Object> o, int type, String title, double money) {
        s.store.table("accountRecords").add(map("id", Long.valueOf(s.store.newId()), "userId", u.get("userId"), "changeType", type,
                "changeTitle", title, "changeMoney", money, "createTime", Store.now(), "remark", "订单" + o.get("orderNumber"),
                "businessId", o.get("orderNumber")));
    }

    /** Gives back the coupons and gold of an order that was cancelled before service. */
    static void giveBack(BackendServer s, Map<String, Object> o) {
        for (String id : str(o.get("couponIds")).split(",")) {
            Map<String, Object> r = id.trim().isEmpty() ? null : s.store.find("userCoupons", "id", id.trim());
            if (r != null) r.put("status", 0);
        }
        Map<String, Object> u = s.store.find("users", "userId", o.get("userId"));
        u.put("integral", (long) num(u.get("integral")) + (long) num(o.get("integral")));
        if (num(o.get("integral")) > 0) goldRecord(s, u, 0, (long) num(o.get("integral")), "订单取消退回");
        o.put("integral", 0);
    }

    static Map<String, Object> detail(BackendServer s, Map<String, Object> u, Map<String, Object> o) {
        int st = (int) num(o.get("orderStatus"));
        Map<String, Object> item = MineRoutes.orderItem(s, o);
        Map<String, Object> orderInfo = map("orderNumber", o.get("orderNumber"), "orderStatus", st, "orderStatusStr", item.get("orderStatusStr"),
                "finalMoney", money(num(o.get("finalMoney"))), "totalMoney", money(num(o.containsKey("totalMoney") ? o.get("totalMoney") : o.get("finalMoney"))),
                "minusMoney", money(num(o.get("minusShop")) + num(o.get("minusPlatform")) + num(o.get("minusIntegral"))),
                "minusShop", money(num(o.get("minusShop"))), "minusPlatform", money(num(o.get("minusPlatform"))),
                "minusIntegral", money(num(o.get("minusIntegral"))), "orderTime", o.get("orderTime"),
                "orderType", o.containsKey("orderType") ? o.get("orderType") : 10, "displayExpress", st == 32 ? 1 : 0,
                "isApplyPlatRefund", (int) num(o.get("isApplyPlatRefund")), "refundeAgree", (int) num(o.get("refundeAgree")),
                "isCanReminder", (int) num(o.get("isCanReminder")), "isTip", (int) num(o.get("isTip")), "servId", str(o.get("servId")),
                "refundedRemark", str(o.get("refundedRemark")), "evaluateButtonText", str(item.get("evaluateButtonText")));
        if (st == MineRoutes.PAY_WAIT) orderInfo.put("remainTime", Math.max(0, (long) num(o.get("payEndTime")) - System.currentTimeMillis()));
        if (st == 53) orderInfo.put("remainTime", Math.max(0, (long) num(o.get("helpEndTime")) - System.currentTimeMillis()));
        if (st == 55) orderInfo.put("remainShopTime", Math.max(0, (long) num(o.get("remainShopTime")) - System.currentTimeMillis()));
        Map<String, Object> serv = s.store.find("services", "serverId", o.get("servId"));
        if (serv != null) orderInfo.put("servprojId", str(serv.get("servprojId")));
        List<Object> servInfo = new ArrayList<>();
        int servType = (int) num(o.get("servType"));
        for (Object it : items(o)) {
            Map<String, Object> i = cast(it);
            servInfo.add(map("servName", i.get("servName"), "standName", i.get("standName"), "standId", str(i.get("standId")), "amount", i.get("amount"),
                    "price", money(num(i.get("price"))), "priceUnit", "次", "servType", servType, "servTypeStr", SERV_TYPES[Math.max(0, servType)],
                    "headUrl", Store.abs(s, o.get("orderPic"))));
        }
        Map<String, Object> shop = s.store.find("shops", "shopId", o.get("shopId"));
        Map<String, Object> art = s.store.find("artificers", "artificerId", o.get("artificerId"));
        Map<String, Object> data = map("orderInfo", orderInfo, "servInfo", servInfo,
                "userInfo", map("address", str(o.get("address")), "artificerName", art == null ? "" : str(art.get("artificerName")),
                        "nickName", o.containsKey("linkman") ? str(o.get("linkman")) : str(u.get("nickName")),
                        "phone", o.containsKey("linkPhone") ? str(o.get("linkPhone")) : str(u.get("phone")), "remark", str(o.get("remark")),
                        "servTime", num(o.get("isQuickServer")) == 1 ? "尽快服务" : str(o.get("bespeakTime")),
                        "isQuickServer", (int) num(o.get("isQuickServer")), "servType", servType));
        if (shop != null) data.put("shopInfo", map("address", shop.get("address"), "headUrl", Store.abs(s, shop.get("shopUrl")), "imIsOpen", 1,
                "lat", str(shop.get("lat")), "lng", str(shop.get("lng")), "serverPhone", str(shop.get("phone")), "shopName", shop.get("shopName"),
                "shopId", str(shop.get("shopId")), "shopType", shop.get("shopType"), "shopTypeStr", shop.get("shopTypeStr")));
        return data;
    }

    /** The order lines; seed orders without lines get one from their service. */
    static List<?> items(Map<String, Object> o) {
        if (o.get("items") instanceof List) return (List<?>) o.get("items");
        List<Object> list = new ArrayList<>();
        list.add(map("serverId", o.get("servId"), "standId", "", "servName", o.get("orderTitle"), "standName", "", "amount", o.get("amount"),
                "price", num(o.get("finalMoney")) / Math.max(1, num(o.get("amount")))));
        return list;
    }

    static Map<String, Object> tradeOf(BackendServer s, Map<String, Object> serv) {
        if (serv == null) throw new BackendServer.Fail("服务不存在");
        Map<String, Object> trade = s.store.find("trades", "tradeId", serv.get("tradeId"));
        Map<String, Object> prj = s.store.find("servProjects", "servprojId", serv.get("servprojId"));
        return map("tradeId", str(serv.get("tradeId")), "tradeName", trade == null ? "" : str(trade.get("tradeName")),
                "servprojId", str(serv.get("servprojId")), "servprojName", prj == null ? "" : str(prj.get("servprojName")));
    }

    /** When the order was placed, in milliseconds. */
    static long timeMillis(Map<String, Object> o) {
        if (o.containsKey("orderTimeUnix")) return (long) num(o.get("orderTimeUnix"));
        return java.time.LocalDateTime.parse(str(o.get("orderTime")).replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The user's order of this number, or a refusal. */
    static Map<String, Object> userOrder(BackendServer s, Map<String, Object> u, String number) {
        Map<String, Object> o = s.store.find("orders", "orderNumber", number);
        if (o == null || !str(o.get("userId")).equals(str(u.get("userId"))) || num(o.get("orderStatus")) == 90) throw new BackendServer.Fail("订单不存在");
        return o;
    }

    static Map<String, Object> artificer(BackendServer s, Map<String, Object> a) {
        return map("artificerId", str(a.get("artificerId")), "artificerName", a.get("artificerName"), "artificerImg", Store.abs(s, a.get("artificerImg")),
                "serviceNumber", str(a.get("serviceNumber")), "evaluateNumber", str(a.get("evaluateNumber")), "avgScore", str(a.get("avgScore")));
    }

    static Map<String, Object> defaultAddress(BackendServer s, Map<String, Object> u) {
        Map<String, Object> first = null;
        for (Map<String, Object> a : s.store.where("addresses", "userId", u.get("userId"))) {
            if (first == null || num(a.get("isdefault")) == 1 && num(first.get("isdefault")) != 1) first = a;
        }
        return first == null ? null : Store.pick(first, "id", "linkman", "cellphone", "address", "gpsX", "gpsY", "isdefault");
    }

    /** The user's unused, valid coupons of a kind (30 this shop's, 40 platform) whose threshold the money reaches. */
    static List<Map<String, Object>> usableCoupons(BackendServer s, Map<String, Object> u, String shopId, double orderMoney, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : s.store.where("userCoupons", "userId", u.get("userId"))) {
            Map<String, Object> cp = s.store.find("coupons", "couponId", r.get("couponId"));
            if (cp == null || num(r.get("status")) != 0 || !HomeRoutes.valid(cp) || num(cp.get("limitMoney")) > orderMoney) continue;
            boolean platform = num(cp.get("shopId")) == 0;
            if (type == 40 ? platform : !platform && str(cp.get("shopId")).equals(shopId)) list.add(r);
        }
        return list;
    }

    /** The user's received coupons, platform or shop ones, usable now or not (used or expired). */
    static List<Map<String, Object>> received(BackendServer s, Map<String, Object> u, boolean platform, boolean usable) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : s.store.where("userCoupons", "userId", u.get("userId"))) {
            Map<String, Object> cp = s.store.find("coupons", "couponId", r.get("couponId"));
            if (cp == null || (num(cp.get("shopId")) == 0) != platform) continue;
            if ((num(r.get("status")) == 0 && HomeRoutes.valid(cp)) == usable) list.add(r);
        }
        list.sort((a, b) -> str(b.get("receiveTime")).compareTo(str(a.get("receiveTime"))));
        return list;
    }

    static Map<String, Object> couponPage(BackendServer s, BackendServer.Call c, List<Map<String, Object>> rows) {
        List<Object> list = new ArrayList<>();
        for (Object o : c.page(rows)) {
            Map<String, Object> r = cast(o);
            Map<String, Object> cp = s.store.find("coupons", "couponId", r.get("couponId"));
            Map<String, Object> shop = s.store.find("shops", "shopId", cp.get("shopId"));
            list.add(map("id", str(r.get("id")), "couponName", shop == null ? cp.get("couponName") : shop.get("shopName"),
                    "couponMoney", money(num(cp.get("couponMoney"))), "limitMoney", money(num(cp.get("limitMoney"))),
                    "couponRuleMark", str(cp.get("rule")), "couponStatus", num(r.get("status")) != 0 ? 30 : HomeRoutes.valid(cp) ? 10 : 40,
                    "couponStartTime", str((long) num(cp.get("startTime"))), "couponEndTime", str((long) num(cp.get("endTime"))),
                    "shopId", str(cp.get("shopId"))));
        }
        return map("dataList", list, "totalPage", c.totalPage(rows));
    }

    static double couponMoney(BackendServer s, Map<String, Object> userCoupon) {
        return num(s.store.find("coupons", "couponId", userCoupon.get("couponId")).get("couponMoney"));
    }

    static List<Map<String, Object>> cartRows(BackendServer s, Map<String, Object> u, Map<String, Object> serv) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : s.store.where("carts", "userId", u.get("userId"))) {
            if (str(r.get("serverId")).equals(str(serv.get("serverId")))) list.add(r);
        }
        return list;
    }

    static Map<String, Object> cartRow(BackendServer s, Map<String, Object> u, String standId) {
        for (Map<String, Object> r : s.store.where("carts", "userId", u.get("userId"))) {
            if (str(r.get("specId")).equals(standId)) return r;
        }
        return null;
    }


    static Map<String, Object> spec(Map<String, Object> serv, String specId) {
        for (Map<String, Object> sp : BrowseRoutes.specs(serv)) if (str(sp.get("specId")).equals(specId)) return sp;
        return null;
    }
}
