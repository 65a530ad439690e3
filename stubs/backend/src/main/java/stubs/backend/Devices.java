// Part of the box stand-in: another person binds a box, as when the user's box was reset and someone else's app
// bound it. POST /stub/device/take {deviceId, phone}: the box leaves its owner (as POST /stub/device/reset) and is
// bound to the account of phone (default 13900000001; made as sign-in makes one if it has none). BoxLink then tells
// the former owner (type 10), and the former owner's REST calls on the box get code 2051.
package stubs.backend;

final class Devices {
    private final BackendStub s;

    Devices(BackendStub s) {
        this.s = s;
        s.route("POST", "/stub/device/take", this::take);
    }

    private Object take(BackendStub.Req r) {
        BackendStub.Box box = s.knownBox(r.str("deviceId", true));
        String phone = r.opt("phone", "13900000001");
        BackendStub.Account taker = s.accounts.values().stream()
                .filter(a -> phone.equals(a.user.phoneNum)).findFirst().orElseGet(() -> {
                    BackendStub.Account a = new BackendStub.Account();
                    a.user.uid = String.valueOf(s.nextUid++);
                    a.user.phoneNum = phone;
                    a.user.nickName = "用户" + phone.substring(phone.length() - 4);
                    a.user.createTime = a.user.updateTime = BackendStub.timestamp(r.now);
                    a.schedule = new BackendStub.ScheduleState(a.user.uid, BackendStub.day(r.now));
                    s.accounts.put(a.user.uid, a);
                    return a;
                });
        if (taker.user.uid.equals(box.owner)) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "device " + box.deviceId + " is that account's already");
        if (box.owner != null) s.unbindBox(box);
        box.owner = taker.user.uid;
        if (taker.masterDeviceId == null) taker.masterDeviceId = box.deviceId;
        s.log("device " + box.deviceId + " bound to user " + taker.user.uid + " (" + phone + ")");
        return box.json(taker);
    }
}
