package backend;

/** Test only: a recharge the payment channel confirmed (the billing stand-ins answer unpaid), its gold credited. */
public final class Paid {

    private Paid() {
    }

    public static void recharge(String userId, long gold) {
        synchronized (Db.class) {
            Db.USERS.get(userId).gold += gold;
        }
    }

    /** Test only: gifts an activity put in the user's backpack. */
    public static void backpack(String userId, String giftId, int count) {
        synchronized (Db.class) {
            Db.USERS.get(userId).backpack.merge(giftId, count, Integer::sum);
        }
    }
}
