// Stands in for the backend's database and mailer: users, sign-in sessions (api keys), pending
// OTP codes, help-and-support tickets, and an outbox holding every mail the backend would have
// sent (OTP codes for sign-up and password reset, support acknowledgements). All state lives in
// memory and is lost when the server stops.
'use strict';

const crypto = require('crypto');

const users = [];          // user records, id starts at 1
const sessions = new Map(); // api_key -> user id
const tickets = [];        // help-and-support requests
const outbox = [];         // mails, oldest first

function hashPassword(password) {
  const salt = crypto.randomBytes(8).toString('hex');
  return salt + ':' + crypto.scryptSync(password, salt, 32).toString('hex');
}

function checkPassword(user, password) {
  if (!user.password) return false; // social-only accounts have no password yet
  const [salt, hash] = user.password.split(':');
  return crypto.scryptSync(password, salt, 32).toString('hex') === hash;
}

const same = (a, b) => String(a).toLowerCase() === String(b).toLowerCase();

const findById = (id) => users.find((u) => String(u.id) === String(id));
const findByEmail = (email) => users.find((u) => email && same(u.email, email));
const findByUsername = (name) => users.find((u) => name && same(u.username, name));
const findByMobile = (mobile) => users.find((u) => mobile && u.mobile === mobile);
const findBySocial = (type, typeId) =>
  users.find((u) => u.social && u.social[type] && u.social[type] === typeId);

function createUser(fields) {
  const user = {
    id: users.length + 1,
    email: fields.email,
    password: fields.password ? hashPassword(fields.password) : '',
    username: fields.username,
    first_name: fields.first_name || '',
    last_name: fields.last_name || '',
    age_range: fields.age_range || '',
    gender: fields.gender || '',
    region: fields.region || '',
    race: fields.race || '',
    mobile: fields.mobile || '',
    is_celeb: fields.is_celeb || '0',
    about_celeb: fields.about_celeb || '',
    facebook_link: fields.facebook_link || '',
    linkedin_link: fields.linkedin_link || '',
    twitter_link: fields.twitter_link || '',
    insta_link: fields.insta_link || '',
    tiktok_link: fields.tiktok_link || '',
    other_link: fields.other_link || '',
    promocode: fields.promocode || '',
    register_from: fields.register_from || 'email',
    social: fields.social || {},
    activated: Boolean(fields.activated),
    date_joined: new Date().toISOString(),
    last_login: '',
    device_token: '',  // token of the latest signed-in device
    otp: null,         // { code, purpose } while one is pending
    myzz_unseen: 0,    // badge count sent on the assign_new_user socket event
  };
  users.push(user);
  return user;
}

function setPassword(user, password) {
  user.password = hashPassword(password);
}

function newSession(user) {
  const key = crypto.randomBytes(20).toString('hex');
  sessions.set(key, user.id);
  return key;
}

const userByKey = (key) => (key && sessions.has(key) ? findById(sessions.get(key)) : undefined);
const endSession = (key) => sessions.delete(key);

// A random 4-digit code: the OTP screen sends the code only when exactly four digits are entered.
function newOtp(user, purpose) {
  user.otp = { code: String(crypto.randomInt(1000, 10000)), purpose };
  mail(user.email, purpose, user.otp.code, { user_id: user.id });
  return user.otp.code;
}

function mail(email, purpose, code, extra) {
  outbox.push({ email, purpose, code, ...extra, sent_at: new Date().toISOString() });
}

// Newest first.
const mailsFor = (email, limit = 10) =>
  outbox.filter((m) => same(m.email, email)).reverse().slice(0, limit);

function addTicket(fields) {
  const ticket = { id: tickets.length + 1, ...fields, created_at: new Date().toISOString() };
  tickets.push(ticket);
  return ticket;
}

module.exports = {
  users, findById, findByEmail, findByUsername, findByMobile, findBySocial, createUser,
  checkPassword, setPassword, newSession, userByKey, endSession, newOtp, mail, mailsFor, addTicket,
};
