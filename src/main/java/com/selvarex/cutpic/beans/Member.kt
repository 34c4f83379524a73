package com.selvarex.cutpic.beans

/**
 * Member record stored as JSON under MEMBER/MEMBER_KEY; a new one stands for "no member data".
 */
class Member
