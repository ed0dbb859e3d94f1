/*
 * Carries a member card record as a Wire protobuf message with twelve string fields on tags 1 to
 * 12. Messages are built either with the twelve-argument constructor or through the nested
 * Builder. The Builder's build method passes its fields to that constructor and then calls
 * setBuilder. equals compares all twelve fields. hashCode folds them together with a multiplier of
 * 37 and caches the result in the inherited hashCode field.
 */
package com.daltetia.erkang.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 获取会员信息
 */
public final class MVipCardByjs extends Message {

    /**
     * Empty-string defaults for the twelve fields. Nothing in this class assigns them, so a field
     * that was never set stays null rather than "".
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_DISCOUNT = "";
    public static final String DEFAULT_BALANCE = "";
    public static final String DEFAULT_DEADLINE = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_AGE = "";
    public static final String DEFAULT_SEX = "";
    public static final String DEFAULT_BIRTHDAY = "";
    public static final String DEFAULT_ISVALID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_TYPE = "";

    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @ProtoField(tag = 1, type = STRING)
    public String id;

    /**
     * userName
     */
    @ProtoField(tag = 2, type = STRING)
    public String userName;

    /**
     * discount
     */
    @ProtoField(tag = 3, type = STRING)
    public String discount;

    /**
     * balance
     */
    @ProtoField(tag = 4, type = STRING)
    public String balance;

    /**
     * deadline
     */
    @ProtoField(tag = 5, type = STRING)
    public String deadline;

    /**
     * phone
     */
    @ProtoField(tag = 6, type = STRING)
    public String phone;

    /**
     * age
     */
    @ProtoField(tag = 7, type = STRING)
    public String age;

    /**
     * sex
     */
    @ProtoField(tag = 8, type = STRING)
    public String sex;

    /**
     * birthday
     */
    @ProtoField(tag = 9, type = STRING)
    public String birthday;

    /**
     * isValid
     */
    @ProtoField(tag = 10, type = STRING)
    public String isValid;

    /**
     * userId
     */
    @ProtoField(tag = 11, type = STRING)
    public String userId;

    /**
     * type
     */
    @ProtoField(tag = 12, type = STRING)
    public String type;

    /**
     * A null argument is skipped, so its field keeps the value null. Passing null is therefore the
     * same as never setting that field.
     */
    public MVipCardByjs(String id, String userName, String discount, String balance,
                        String deadline, String phone, String age, String sex, String birthday,
                        String isValid, String userId, String type) {
        if (id != null) {
            this.id = id;
        }
        if (userName != null) {
            this.userName = userName;
        }
        if (discount != null) {
            this.discount = discount;
        }
        if (balance != null) {
            this.balance = balance;
        }
        if (deadline != null) {
            this.deadline = deadline;
        }
        if (phone != null) {
            this.phone = phone;
        }
        if (age != null) {
            this.age = age;
        }
        if (sex != null) {
            this.sex = sex;
        }
        if (birthday != null) {
            this.birthday = birthday;
        }
        if (isValid != null) {
            this.isValid = isValid;
        }
        if (userId != null) {
            this.userId = userId;
        }
        if (type != null) {
            this.type = type;
        }
    }

    /**
     * Leaves every field null and never calls setBuilder, so the base class receives no builder
     * state.
     */
    public MVipCardByjs() {
    }

    /**
     * Used only by Builder.build.
     */
    private MVipCardByjs(Builder builder) {
        this(builder.id, builder.userName, builder.discount, builder.balance, builder.deadline,
                builder.phone, builder.age, builder.sex, builder.birthday, builder.isValid,
                builder.userId, builder.type);
        // Runs after the field assignments, handing the builder to the Message base class once the
        // twelve fields are already copied.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MVipCardByjs))
            return false;
        MVipCardByjs o = (MVipCardByjs) obj;
        // Uses the null-tolerant equals helper inherited from Message, so two messages that both
        // leave a field null still match on it. Only these twelve fields are compared.
        return equals(id, o.id) && equals(userName, o.userName) && equals(discount, o.discount)
                && equals(balance, o.balance) && equals(deadline, o.deadline)
                && equals(phone, o.phone) && equals(age, o.age) && equals(sex, o.sex)
                && equals(birthday, o.birthday) && equals(isValid, o.isValid)
                && equals(userId, o.userId) && equals(type, o.type);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. A message whose fields
        // combine to 0, such as one with every field null, recomputes the hash on each call.
        int result = hashCode;
        if (result == 0) {
            // Each later field multiplies the running value by 37 before adding its own hash. For
            // example, with only type set to "a" the result is 97. With only userId set to "a" it
            // is 97 × 37 = 3589. A null field contributes 0.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (discount != null ? discount.hashCode() : 0);
            result = result * 37 + (balance != null ? balance.hashCode() : 0);
            result = result * 37 + (deadline != null ? deadline.hashCode() : 0);
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (age != null ? age.hashCode() : 0);
            result = result * 37 + (sex != null ? sex.hashCode() : 0);
            result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
            result = result * 37 + (isValid != null ? isValid.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            // The value is stored so later calls return it without rehashing the strings.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart of the message. Its public fields are set directly and then turned into
     * a message by build.
     */
    public static final class Builder extends Message.Builder<MVipCardByjs> {

        private static final long serialVersionUID = 1L;

        public String id;

        public String userName;

        public String discount;

        public String balance;

        public String deadline;

        public String phone;

        public String age;

        public String sex;

        public String birthday;

        public String isValid;

        public String userId;

        public String type;

        public Builder() {
        }

        /**
         * Starts from a copy of an existing message's field references so that selected fields can
         * be changed afterwards. super(message) runs before the null check, and a null message
         * leaves every builder field null.
         */
        public Builder(MVipCardByjs message) {
            super(message);
            if (message == null)
                return;
            id = message.id;
            userName = message.userName;
            discount = message.discount;
            balance = message.balance;
            deadline = message.deadline;
            phone = message.phone;
            age = message.age;
            sex = message.sex;
            birthday = message.birthday;
            isValid = message.isValid;
            userId = message.userId;
            type = message.type;
        }

        @Override
        public MVipCardByjs build() {
            // Performs no checks, because every field is optional and may stay null. The private
            // constructor copies the fields and attaches this builder.
            return new MVipCardByjs(this);
        }
    }

}
