// Stands in for the backend's account endpoints in network/ApiInterface.kt: sign-up
// (user/register/, user/checkunique/, verifyOtp/, user/activate/resend/), sign-in (user/login/,
// social/login/), password reset (user/forgetPassword/, verifyOtp/, user/resetPassword/),
// helpsupport/, logout/ and user/profile/.
'use strict';

const express = require('express');
const store = require('./store');
const sockets = require('./sockets');
const { ok, fail, field, apiKey, requireUser } = require('./reply');

const router = express.Router();

const validEmail = (s) => /^[^\s@]+@[^\s@]+\.[^\s@]+$/.test(s);

// ui/onboarding/model/login/Data.kt, shared by the login, social login, register, verifyOtp and
// forgetPassword answers. The sign-in screens store id, username, first_name, last_name, api_key,
// email and gpt_subscription; WithoutLoginSubcription reads is_signup ("true" when this call
// created the account). The api key is empty where no session starts.
function sessionJson(user, key, isSignup = false) {
  return {
    id: user.id,
    username: user.username,
    first_name: user.first_name,
    last_name: user.last_name,
    email: user.email,
    api_key: key,
    mobile: user.mobile,
    gender: user.gender,
    age_range: user.age_range,
    region: user.region,
    race: user.race,
    is_celeb: user.is_celeb,
    register_from: user.register_from,
    gpt_subscription: require('./chatgpt').gptSubscription(user),
    image: '',
    is_signup: String(isSignup),
    is_active: user.activated ? 1 : 0,
  };
}

// Starts a session: a new api key, and the device-token check that logs out the earlier device.
function signIn(user, deviceToken, isSignup = false) {
  user.last_login = new Date().toISOString();
  sockets.signedIn(user, deviceToken);
  return sessionJson(user, store.newSession(user), isSignup);
}

// The profile the app reads into ui/profile/model/UserProfile/Data.kt (all of its keys).
function profileJson(user, viewer) {
  const own = viewer === undefined || viewer.id === user.id;
  const social = require('./social');
  return {
    id: user.id,
    username: user.username,
    empId: user.username,
    first_name: user.first_name,
    last_name: user.last_name,
    email: own ? user.email : '',
    mobile: own ? user.mobile : '',
    about: '',
    about_celeb: user.about_celeb,
    age: user.age_range,
    age_range: user.age_range,
    gender: user.gender,
    race: user.race,
    region: user.region,
    country: user.region,
    is_celeb: user.is_celeb,
    facebook_link: user.facebook_link,
    linkedin_link: user.linkedin_link,
    twitter_link: user.twitter_link,
    insta_link: user.insta_link,
    tiktok_link: user.tiktok_link,
    image: user.image || '',
    date_joined: user.date_joined,
    last_login: user.last_login,
    register_from: user.register_from,
    role: user.role || 'Zury',
    rank: '0',
    rank_name: user.rank_name || 'Zury',
    status: user.activated ? '1' : '0',
    gpt_subscription: require('./chatgpt').gptSubscription(user),
    credits: user.credits,
    tokens: user.tokens,
    followers: social.followers(user.id).length,
    following: social.following(user.id).length,
    is_follow: Boolean(viewer && social.isFollowing(viewer.id, user.id)),
    like_count: String(social.likeCount('5', user.id)),
    my_questions_count: store.questionsOf(user.id).filter((q) => q.is_submitted === '1').length,
    myzz_count: store.assignedTo(user.id).length,
    myzz_pending: store.assignedTo(user.id)
      .filter((q) => q.status === '1' && store.assignmentOf(q, user.id).status === '1').length,
    q_rating_avg: require('./profile').qualityAvg(user.id),
    t_rating_avg: 0,
    interested: [],
    user_gifts: [...social.inventory(user.id)].filter(([, qty]) => qty > 0)
      .map(([type, qty]) => ({ gift_qty: qty, image: '', gift_type: type })),
    available: Number(user.is_available || 0),
    av_duration: user.av_duration || '',
    live: user.live || 'false',
    live_toggle_status: user.role === 'Zudge',
    live_duration: user.live_duration || '',
    live_start_time: '',
    live_end_time: '',
    live_hearing_price: Number(user.live_hearing_price || 0),
    accept_zury_que: user.accept_zury_que || '1',
    accept_zudge_que: user.accept_zudge_que || '1',
    accept_zudge_live_que: user.accept_zudge_live_que || '1',
    user_blocked: viewer && social.isBlocked(viewer.id, user.id) ? '1' : '0',
    user_reported: viewer && social.isReported(viewer.id, user.id, '1') ? '1' : '0',
    lat: '',
    timezonediff: '',
  };
}

// search_type 0 = e-mail, 1 = mobile, 2 = user id (SignUpFragment sends 0 and 2).
router.post('/user/checkunique/', (req, res) => {
  const type = field(req, 'search_type');
  const search = field(req, 'search');
  if (!search) return fail(res, 'Please enter a value to check');
  if (type === '0') {
    if (!validEmail(search)) return fail(res, 'Please enter a valid email');
    if (store.findByEmail(search)) return fail(res, 'This email is already registered');
    return ok(res, 'Email is available');
  }
  if (type === '1') {
    if (store.findByMobile(search)) return fail(res, 'This mobile number is already registered');
    return ok(res, 'Mobile number is available');
  }
  if (type === '2') {
    if (store.findByUsername(search)) return fail(res, 'This user ID is already taken');
    return ok(res, 'User ID is available');
  }
  fail(res, 'Unknown search type');
});

router.post('/user/register/', (req, res) => {
  const f = (name) => field(req, name);
  if (!validEmail(f('email'))) return fail(res, 'Please enter a valid email');
  if (!f('password')) return fail(res, 'Please enter a password');
  if (!f('username')) return fail(res, 'Please enter a user ID');
  if (store.findByEmail(f('email'))) return fail(res, 'This email is already registered');
  if (store.findByUsername(f('username'))) return fail(res, 'This user ID is already taken');
  const user = store.createUser({
    email: f('email'), password: f('password'), username: f('username'),
    first_name: f('first_name'), last_name: f('last_name'), age_range: f('age_range'),
    gender: f('gender'), region: f('region'), race: f('race'), mobile: f('mobile'),
    is_celeb: f('is_celeb'), about_celeb: f('about_celeb'), facebook_link: f('facebook_link'),
    linkedin_link: f('linkedin_link'), twitter_link: f('twitter_link'),
    insta_link: f('insta_link'), tiktok_link: f('tiktok_link'), other_link: f('other_link'),
    promocode: f('promocode'),
  });
  store.newOtp(user, 'register');
  const data = sessionJson(user, '');
  ok(res, 'Registered successfully. Please enter the OTP sent to your email.', data);
});

// otp_type 0 = sign-up (activates and signs in), 1 = password reset (checks the code; the code
// stays valid for user/resetPassword/, which the app calls next with the same code).
router.post('/verifyOtp/', (req, res) => {
  const user = store.findById(field(req, 'user_id'));
  if (!user) return fail(res, 'User not found');
  const purpose = { 0: 'register', 1: 'reset' }[field(req, 'otp_type')];
  if (!purpose) return fail(res, 'Unknown OTP type');
  const otp = user.otp;
  if (!otp || otp.purpose !== purpose || otp.code !== field(req, 'otp')) {
    return fail(res, 'Invalid OTP');
  }
  if (purpose === 'reset') return ok(res, 'OTP verified', sessionJson(user, ''));
  user.otp = null;
  user.activated = true;
  ok(res, 'Account verified successfully', signIn(user, field(req, 'devicetoken'), true));
});

// A new code for whatever is pending: the reset code if one is, else the sign-up code.
router.post('/user/activate/resend/', (req, res) => {
  const user = store.findById(field(req, 'user_id'));
  if (!user) return fail(res, 'User not found');
  const purpose = user.otp ? user.otp.purpose : (user.activated ? null : 'register');
  if (!purpose) return fail(res, 'Your account is already verified');
  store.newOtp(user, purpose);
  ok(res, 'A new OTP has been sent to your email');
});

// The email field takes an e-mail or a user id (the login screen asks for either).
router.post('/user/login/', (req, res) => {
  const login = field(req, 'email');
  const password = field(req, 'password');
  if (!login || !password) return fail(res, 'Please enter your email or user ID and password');
  const user = store.findByEmail(login) || store.findByUsername(login);
  if (!user || user.deleted) return fail(res, 'No account found with this email or user ID');
  if (!store.checkPassword(user, password)) return fail(res, 'Incorrect password');
  if (!user.activated) {
    return fail(res, 'Your account is not verified yet. Please verify it with the OTP sent to your email.');
  }
  ok(res, 'Login successfully', signIn(user, field(req, 'devicetoken')));
});

// login_type 1 = Google, 2 = Facebook; type_id is the provider's account id. An unknown account
// is created on the spot (activated: the provider vouches for the e-mail); an e-mail already
// registered gets the provider id linked to it.
router.post('/social/login/', (req, res) => {
  const type = field(req, 'login_type');
  const typeId = field(req, 'type_id');
  const email = field(req, 'email');
  const provider = { 1: 'google', 2: 'facebook' }[type];
  if (!provider) return fail(res, 'Unknown login type');
  if (!typeId) return fail(res, 'Missing social account id');
  let user = store.findBySocial(provider, typeId);
  let created = false;
  if (!user) {
    if (!validEmail(email)) return fail(res, 'Please update email in your account');
    user = store.findByEmail(email);
    if (!user) {
      const base = (field(req, 'username') || email.split('@')[0])
        .replace(/[^A-Za-z0-9]/g, '').slice(0, 8) || 'user';
      let username = base;
      for (let n = 1; store.findByUsername(username); n++) username = base + n;
      user = store.createUser({
        email, username, first_name: field(req, 'first_name'),
        last_name: field(req, 'last_name'), register_from: provider,
      });
      created = true;
    }
    user.social[provider] = typeId;
  }
  user.activated = true;
  ok(res, 'Login successfully', signIn(user, field(req, 'devicetoken'), created));
});

router.post('/user/forgetPassword/', (req, res) => {
  const email = field(req, 'email');
  if (!validEmail(email)) return fail(res, 'Please enter a valid email');
  const user = store.findByEmail(email);
  if (!user) return fail(res, 'No account found with this email');
  store.newOtp(user, 'reset');
  ok(res, 'An OTP has been sent to your email', sessionJson(user, ''));
});

// Proving the e-mail this way also activates an account whose sign-up OTP was never entered.
router.post('/user/resetPassword/', (req, res) => {
  const user = store.findById(field(req, 'user_id'));
  if (!user) return fail(res, 'User not found');
  const otp = user.otp;
  if (!otp || otp.purpose !== 'reset' || otp.code !== field(req, 'otp')) {
    return fail(res, 'Invalid OTP');
  }
  if (!field(req, 'password')) return fail(res, 'Please enter a new password');
  store.setPassword(user, field(req, 'password'));
  user.otp = null;
  user.activated = true;
  ok(res, 'Password changed successfully');
});

// Also sent from the login screen, signed out, with an empty api key: a key is checked only if
// one is given.
router.post('/helpsupport/', (req, res) => {
  const key = apiKey(req);
  const user = key ? store.userByKey(key) : undefined;
  if (key && !user) return fail(res, 'Your session has expired. Please log in again.');
  const email = field(req, 'email');
  if (!field(req, 'desc')) return fail(res, 'Please describe your issue');
  if (!validEmail(email)) return fail(res, 'Please enter a valid email');
  const ticket = store.addTicket({
    user_id: user ? user.id : null, title: field(req, 'title'), desc: field(req, 'desc'),
    email, phone: field(req, 'phone'), type: field(req, 'type'), username: field(req, 'username'),
  });
  store.mail(email, 'helpsupport', null, { ticket_id: ticket.id, title: ticket.title });
  ok(res, 'Your request has been submitted. Our team will contact you soon.', { id: ticket.id });
});

// LogoutResponse reads data as a list.
router.post('/logout/', requireUser([]), (req, res) => {
  store.endSession(apiKey(req));
  if (req.user.device_token === field(req, 'devicetoken')) req.user.device_token = '';
  ok(res, 'Logout successfully', []);
});

// The own profile is asked for with user_id only; another user's with api_key too (checked
// when given).
router.post('/user/profile/', (req, res) => {
  const key = apiKey(req);
  const viewer = key ? store.userByKey(key) : undefined;
  if (key && !viewer) return fail(res, 'Your session has expired. Please log in again.');
  const user = store.findById(field(req, 'user_id'));
  if (!user) return fail(res, 'User not found');
  ok(res, 'User profile', profileJson(user, viewer));
});

module.exports = router;
router.profileJson = profileJson;
